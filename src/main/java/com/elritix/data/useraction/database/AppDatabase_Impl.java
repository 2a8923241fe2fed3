/*
 * Supplies the Room database for user-action show times: one user_action_show_time table with an
 * integer id key and an integer showTime, reached through one lazily created DAO. A named inner
 * delegate at schema version 2 handles creation, dropping, validation and opening.
 * createOpenHelper wraps this delegate in a RoomOpenHelper and passes it to the configured
 * open-helper factory. Opening a connection stores it in mDatabase, starts the invalidation
 * tracker for the single table and then notifies registered callbacks. No migrations are listed;
 * both auto-migration accessors return empty collections.
 */
package com.elritix.data.useraction.database;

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

import dao.UserActionDao;
import useraction.UserActionDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked check in userActionDao sees a DAO that another thread fully created
     * under the lock.
     */
    public volatile UserActionDao_Impl dao;

    private final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        public OpenHelperDelegate() {
            // RoomOpenHelper compares schema version 2 with the version stored in the file to
            // decide whether migration is needed.
            super(2);
        }

        @Override
        public final void createAllTables(SupportSQLiteDatabase actionVisitor) {
            SupportSQLiteDatabase database = actionVisitor;
            // id is the integer primary key, so the table holds at most one row per id, and
            // showTime is required.
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The fixed id 42 with INSERT OR REPLACE keeps a single identity-hash row, which is
            // replaced rather than duplicated if creation runs again.
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a56e8b508394433412e6b8a2cda1f0b')");
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase actionVisitor) {
            // Only the entity table is dropped; room_master_table is left in place.
            actionVisitor.execSQL("DROP TABLE IF EXISTS `user_action_show_time`");
            List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Callbacks are only checked for null, so a null entry throws
                    // NullPointerException; none of them is invoked.
                    Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                }
            }
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                }
            }
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase actionVisitor) {
            // Stored before the tracker is initialised and before callbacks run, so both see the
            // open connection through this instance.
            AppDatabase_Impl.this.mDatabase = actionVisitor;
            AppDatabase_Impl.this.internalInitInvalidationTracker(actionVisitor);
            List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AppDatabase_Impl.this.mCallbacks.get(i).onOpen(actionVisitor);
                }
            }
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase actionVisitor) {
            // Removes any FTS content-sync triggers after migration; this schema declares no FTS
            // table.
            DBUtil.dropFtsSyncTriggers(actionVisitor);
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase actionVisitor) {
            HashMap<String, TableInfo.Column> hashMap = new HashMap<>(2);
            // id is NOT NULL with primary-key position 1, which matches PRIMARY KEY(`id`).
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            // showTime is NOT NULL and has key position 0, so it is not part of the key.
            hashMap.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
            // The expected table has no foreign keys and no indices.
            TableInfo expected = new TableInfo("user_action_show_time", hashMap, hashSet, new HashSet(0));
            TableInfo existing = TableInfo.read(actionVisitor, "user_action_show_time");
            // On a match the message is null; on a mismatch it names the entity and gives both the
            // expected and the found definitions.
            if (expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "user_action_show_time(com.elritix.data.useraction.database.entity.UserActionDialogTimeEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only user_action_show_time is observed; the empty maps mean there are no shadow tables
        // and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "user_action_show_time");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper compares these two hashes with the identity stored in room_master_table
        // when the file opens.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(), "7a56e8b508394433412e6b8a2cda1f0b", "30c3396fa4fcdad49c77d9a3fc46d2c9");
        Context context = databaseConfiguration.context;
        String name = databaseConfiguration.name;
        // A null context is rejected before any helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The false flags keep the normal database directory and disallow data loss during
        // corruption recovery.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, openHelperCallback, false, false));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // The DAO needs no type converters, so it maps to an empty list.
        map.put(UserActionDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final UserActionDao userActionDao() {
        UserActionDao result;
        // Fast path that returns the cached DAO without locking.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // Second check under the lock, so racing callers still share one DAO.
            if (this.dao == null) {
                this.dao = new UserActionDao_Impl(this);
            }
            result = this.dao;
        }
        return result;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the spec map is not read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, because no auto-migration spec classes are required.
        return new HashSet();
    }
}
