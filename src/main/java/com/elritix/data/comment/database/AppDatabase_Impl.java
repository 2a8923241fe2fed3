/*
 * Defines the Room database for comment likes: a single comment_like table keyed by id with an
 * integer like column, at schema version 1. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates that table, then asks the configured factory for the SQLite
 * helper. The invalidation tracker watches comment_like, and commentLikeDao lazily builds one DAO
 * bound to this database.
 */
package com.elritix.data.comment.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import dao.CommentLikeDao;
import app.callback.CommentLikeDaoImpl;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    public volatile CommentLikeDaoImpl commentLikeDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so comment_like is the only table whose writes
        // notify observers.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "comment_like");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. The identity hash passed after the delegate must equal the one
        // createAllTables stores in room_master_table, or Room rejects an existing file as a
        // different schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The cast requires the framework-backed SQLite implementation; a helper factory
                // supplying another SupportSQLiteDatabase would make it throw ClassCastException.
                FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
                // Column types and NOT NULL flags here must agree with the TableInfo expected in
                // onValidateSchema, or validation fails on the next open.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `comment_like` (`id` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash, and INSERT OR REPLACE keeps exactly one such
                // row even if this runs again.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25403f10830ecb72cf76af489b98dc1e')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `comment_like`");
                AppDatabase_Impl appDatabase = AppDatabase_Impl.this;
                // Callbacks are walked in list order; a null entry makes requireNonNull throw
                // NullPointerException.
                List<? extends RoomDatabase.Callback> callbacks = appDatabase.mCallbacks;
                if (callbacks != null) {
                    int i = 0;
                    int size = callbacks.size();
                    while (i < size) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                        i++;
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                AppDatabase_Impl appDatabase = AppDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> callbacks = appDatabase.mCallbacks;
                if (callbacks != null) {
                    int i = 0;
                    int size = callbacks.size();
                    while (i < size) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                        i++;
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase mDatabase = db;
                AppDatabase_Impl appDatabase = AppDatabase_Impl.this;
                // mDatabase must be set before the invalidation tracker is initialised on this
                // connection. Both happen before any callback's onOpen sees the database.
                appDatabase.mDatabase = mDatabase;
                appDatabase.internalInitInvalidationTracker(db);
                AppDatabase_Impl appDatabase2 = AppDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> callbacks = appDatabase2.mCallbacks;
                if (callbacks != null) {
                    int i = 0;
                    int size = callbacks.size();
                    while (i < size) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                        i++;
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // no impl
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
                // Removes leftover FTS sync triggers after a migration; this schema declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columnsMap = new HashMap<>(2);
                // The arguments are name, type, notNull, primary-key position, default value and
                // origin. id is position 1 of the key, and like is 0, meaning it is not part of
                // the key.
                columnsMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsMap.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> set = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet = new HashSet<>(0);
                TableInfo _info = new TableInfo("comment_like", columnsMap, set, hashSet);
                // Reads the live table description and compares it with the expected one. On a
                // mismatch, the result carries both descriptions so the error shows which column
                // differs.
                TableInfo _existing = TableInfo.read(db, "comment_like");
                if (_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "comment_like(com.elritix.data.comment.database.entity.CommentLikeEntity).\n Expected:\n" + _info + "\n Found:\n" + _existing);
            }
        }, "25403f10830ecb72cf76af489b98dc1e", "de221718a003be9350b3b2d118c84540");
        Context context = config.context;
        String str = config.name;
        // A null context fails here before any helper is created. A null name is passed through,
        // which SupportSQLiteOpenHelper treats as an in-memory database.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, str, openHelper, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // CommentLikeDao needs no type converters.
        _typeConvertersMap.put(CommentLikeDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final CommentLikeDao commentLikeDao() {
        CommentLikeDao dao;
        // Double-checked locking: the volatile read returns an existing DAO without locking, and
        // the re-check inside synchronized stops two threads calling at once from building two
        // instances.
        if (this.commentLikeDao != null) {
            return this.commentLikeDao;
        }
        synchronized (this) {
            if (this.commentLikeDao == null) {
                this.commentLikeDao = new CommentLikeDaoImpl(this);
            }
            dao = this.commentLikeDao;
        }
        return dao;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
