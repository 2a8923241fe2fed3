/*
 * Supplies the Room database for search history: one search_history table with an autoincrement id
 * and a unique keyword column, reached through one lazily created DAO. createOpenHelper wraps an
 * anonymous delegate at schema version 1 in a RoomOpenHelper and passes it to the configured
 * open-helper factory. The delegate creates, drops, validates and opens the schema. When a
 * connection opens, it is stored in mDatabase, the invalidation tracker for search_history is
 * started, and then registered callbacks receive onOpen. The DAO is built with this instance as
 * its constructor argument.
 */
package com.elritix.data.search.database;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import searchhistory.SearchHistoryDao;
import searchhistory.SearchHistoryDao_Impl;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Cached DAO, marked volatile so the unlocked null check in searchHistoryDao sees an instance
     * that another thread fully created under the lock.
     */
    public volatile SearchHistoryDao_Impl dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views, so observers are
        // notified only of writes to search_history.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "search_history");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper checks the delegate's version 1 and the two hash strings against the
        // version and identity hash stored in the file when it opens.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(
                configuration,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public final void onPreMigrate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public final void onPostMigrate(SupportSQLiteDatabase actionVisitor) {
                        // Removes any FTS content-sync triggers after migration; this schema
                        // declares no FTS table that would need them.
                        DBUtil.dropFtsSyncTriggers(actionVisitor);
                    }

                    @Override
                    public final void createAllTables(SupportSQLiteDatabase actionVisitor) {
                        SupportSQLiteDatabase actionVisitor2 = actionVisitor;
                        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so new
                        // ids keep increasing.
                        actionVisitor2.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL)");
                        // A second row with the same keyword violates this unique index, so each
                        // keyword is stored at most once; onValidateSchema expects this exact
                        // index.
                        actionVisitor2.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_keyword` ON `search_history` (`keyword`)");
                        actionVisitor2.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The fixed id 42 with INSERT OR REPLACE keeps a single identity-hash row,
                        // which is overwritten rather than duplicated if creation runs again.
                        actionVisitor2.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed920a7de9b4822a2bf41445d2e7cf4f')");
                    }

                    @Override
                    public final void dropAllTables(SupportSQLiteDatabase actionVisitor) {
                        // Only the entity table is dropped; room_master_table is left in place.
                        actionVisitor.execSQL("DROP TABLE IF EXISTS `search_history`");
                        List<? extends RoomDatabase.Callback> list = AppDataBase_Impl.this.mCallbacks;
                        if (list != null) {
                            int size = list.size();

                            for (int i = 0; i < size; i++) {
                                // Each callback is only checked for null, so a null entry throws
                                // NullPointerException; no callback method is called here.
                                Objects.requireNonNull(AppDataBase_Impl.this.mCallbacks.get(i));
                            }

                        }
                    }

                    @Override
                    public final void onCreate(SupportSQLiteDatabase db) {
                        List<? extends RoomDatabase.Callback> list = AppDataBase_Impl.this.mCallbacks;
                        if (list != null) {
                            int size = list.size();

                            for (int i = 0; i < size; i++) {
                                // Same null-only check as in dropAllTables; callbacks get no
                                // onCreate call.
                                Objects.requireNonNull(AppDataBase_Impl.this.mCallbacks.get(i));
                            }

                        }
                    }

                    @Override
                    public final void onOpen(SupportSQLiteDatabase actionVisitor) {
                        // Stored first so mDatabase already refers to the open connection when the
                        // tracker is initialised and when callbacks receive onOpen.
                        AppDataBase_Impl.this.mDatabase = actionVisitor;
                        AppDataBase_Impl.this.internalInitInvalidationTracker(actionVisitor);
                        List<? extends RoomDatabase.Callback> list = AppDataBase_Impl.this.mCallbacks;
                        if (list != null) {
                            int size = list.size();

                            for (int i = 0; i < size; i++) {
                                // Callbacks receive this event in list order, after the tracker
                                // has been initialised.
                                AppDataBase_Impl.this.mCallbacks.get(i).onOpen(actionVisitor);
                            }

                        }
                    }

                    @Override
                    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase actionVisitor) {
                        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(2);
                        // Column arguments are name, type, not-null flag, primary-key position and
                        // default value; id is key position 1 and is not declared NOT NULL, which
                        // matches the CREATE statement above.
                        hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                        // keyword is NOT NULL and outside the key, shown by key position 0.
                        hashMap.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                        HashSet indices = new HashSet(1);
                        // Validation fails unless a unique ascending index on keyword exists under
                        // this exact name.
                        indices.add(new TableInfo.Index("index_search_history_keyword", true, Arrays.asList("keyword"), Arrays.asList("ASC")));
                        TableInfo expected = new TableInfo("search_history", hashMap, hashSet, indices);
                        TableInfo existing = TableInfo.read(actionVisitor, "search_history");
                        // A false result carries both table descriptions, so the difference
                        // between the entity and the file can be read from the message.
                        if (!expected.equals(existing)) {
                            return new RoomOpenHelper.ValidationResult(false, "search_history(com.elritix.data.search.database.entity.SearchHistoryEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                        } else {
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                    }
                },

                "ed920a7de9b4822a2bf41445d2e7cf4f",
                "2ff18d041539a43ad6dfb2c5b6ca7b39"
        );
        Context context = configuration.context;
        String name = configuration.name;
        // A null context is rejected before the factory is called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The two false flags keep the database in the normal directory and disallow data loss
        // during corruption recovery.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelperCallback, false, false);
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // The DAO is registered with an empty list because it needs no type converters.
        map.put(SearchHistoryDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final SearchHistoryDao searchHistoryDao() {
        SearchHistoryDao result;
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (this.dao != null) {
            return this.dao;
        } else {
            synchronized (this) {
                // Checked again under the lock so that two threads which both pass the first check
                // still create only one DAO.
                if (this.dao == null) {
                    this.dao = new SearchHistoryDao_Impl(this);
                }

                result = this.dao;
            }

            return result;
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the spec map argument is not read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, because no auto-migration spec classes are required.
        return new HashSet<>();
    }
}
