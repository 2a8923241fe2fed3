package com.elritix.data.search.database;

import android.content.Context;

import androidx.constraintlayout.core.widgets.analyzer.e_2;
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

/**
 * Room database with one table, search_history, at schema version 1. The DAO is created lazily and
 * then shared.
 */
public final class AppDataBase_Impl extends AppDataBase {
    /**
     * volatile, so the unsynchronized first read in getSearchHistoryDao sees a fully constructed
     * DAO published by another thread.
     */
    public volatile SearchHistoryDao_Impl dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only search_history is observed. The two empty maps mean there are no shadow tables and
        // no views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "search_history");
    }

    @Override
    public final v0.c_2 createOpenHelper(DatabaseConfiguration configuration) {
        // The identity hash passed below must equal the one written into room_master_table by
        // createAllTables; on a mismatch Room refuses to open the file.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(
                configuration,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public final void e() {
                    }

                    @Override
                    public final void onPostMigrate(v0.b_2 actionVisitor) {
                        u0.c_2.a(actionVisitor);
                    }

                    @Override
                    public final void createAllTables(v0.b_2 actionVisitor) {
                        w0.a_2 actionVisitor2 = (w0.a_2) actionVisitor;
                        // id has no NOT NULL, which is why g expects id with notNull false.
                        // Changing this DDL needs the matching change in g and a new identity
                        // hash.
                        actionVisitor2.l("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL)");
                        // The unique index lets a keyword be stored only once.
                        actionVisitor2.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_keyword` ON `search_history` (`keyword`)");
                        actionVisitor2.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // Row 42 is the fixed row Room reads back on open to compare identity
                        // hashes.
                        actionVisitor2.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed920a7de9b4822a2bf41445d2e7cf4f')");
                    }

                    @Override
                    public final void dropAllTables(v0.b_2 actionVisitor) {
                        ((w0.a_2) actionVisitor).l("DROP TABLE IF EXISTS `search_history`");
                        List<RoomDatabase.Callback> list = AppDataBase_Impl.this.mCallbacks;
                        if (list != null) {
                            int size = list.size();

                            for (int i = 0; i < size; i++) {
                                // This only throws NullPointerException on a null entry; no method
                                // of the callback is called here.
                                Objects.requireNonNull(AppDataBase_Impl.this.mCallbacks.get(i));
                            }

                        }
                    }

                    @Override
                    public final void c() {
                        List<RoomDatabase.Callback> list = AppDataBase_Impl.this.mCallbacks;
                        if (list != null) {
                            int size = list.size();

                            for (int i = 0; i < size; i++) {
                                Objects.requireNonNull(AppDataBase_Impl.this.mCallbacks.get(i));
                            }

                        }
                    }

                    @Override
                    public final void onOpen(v0.b_2 actionVisitor) {
                        // The handle and the invalidation tracker are set before any callback
                        // runs, so a callback that uses this database finds them ready.
                        AppDataBase_Impl.this.mDatabase = actionVisitor;
                        AppDataBase_Impl.this.internalInitInvalidationTracker(actionVisitor);
                        List<RoomDatabase.Callback> list = AppDataBase_Impl.this.mCallbacks;
                        if (list != null) {
                            int size = list.size();

                            for (int i = 0; i < size; i++) {
                                AppDataBase_Impl.this.mCallbacks.get(i).onOpen(actionVisitor);
                            }

                        }
                    }

                    @Override
                    public final RoomOpenHelper.ValidationResult g(v0.b_2 actionVisitor) {
                        HashMap<String, u0.d_2.a_2> hashMap = new HashMap<>(2);
                        // Primary key position 1 with notNull false matches the AUTOINCREMENT
                        // column, which is declared without NOT NULL.
                        hashMap.put("id", new u0.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                        HashSet hashSet = e_2.d(hashMap, "keyword", new u0.d_2.a_2("keyword", "TEXT", true, 0, null, 1), 0);
                        HashSet indices = new HashSet(1);
                        // This must match the unique index in createAllTables, including the ASC
                        // order, or validation fails.
                        indices.add(new u0.d_2.d_3("index_search_history_keyword", true, Arrays.asList("keyword"), Arrays.asList("ASC")));
                        u0.d_2 expected = new u0.d_2("search_history", hashMap, hashSet, indices);
                        u0.d_2 existing = u0.d_2.a(actionVisitor, "search_history");
                        // Any difference in columns, foreign keys or indices fails the open, and
                        // the message carries both schemas.
                        if (!expected.equals(existing)) {
                            return new RoomOpenHelper.ValidationResult(false, app.framework.common.CommonUtils.concatMixed("search_history(com.elritix.data.search.database.entity.SearchHistoryEntity).\n Expected:\n", expected, "\n Found:\n", existing));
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
        // Checked before the factory is asked for a helper, so a missing context fails here with a
        // clear message.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        v0.c_2.b_2 helperConfiguration = new v0.c_2.b_2(context, name, openHelperCallback, false);
        return configuration.sqliteOpenHelperFactory.a(helperConfiguration);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // The DAO declares no type converters.
        map.put(SearchHistoryDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final SearchHistoryDao getSearchHistoryDao() {
        SearchHistoryDao result;
        // Double-checked locking: the fast path skips the monitor once the DAO exists, and the
        // second check under the lock stops two threads each creating one.
        if (this.dao != null) {
            return this.dao;
        } else {
            synchronized (this) {
                if (this.dao == null) {
                    this.dao = new SearchHistoryDao_Impl(this);
                }

                result = this.dao;
            }

            return result;
        }
    }

    @Override
    public final List f() {
        return Arrays.asList(new t0.b_2[0]);
    }

    @Override
    public final Set<Class<? extends t0.a_2>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations. A new empty set is returned on each call.
        return new HashSet<>();
    }
}
