/*
 * Holds the comment_like table behind the comment like DAO, and clearAllTables deletes that
 * table's rows inside one transaction.
 */
package com.elritix.data.comment.database;

import androidx.room.RoomDatabase;

import dao.CommentLikeDao;

/**
 * The Room database of comment likes (schema version 1); AppDatabase_Impl is its generated body.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract CommentLikeDao commentLikeDao();

    @Override
    public void clearAllTables() {
        final androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String table : new String[]{"comment_like"}) {
                // If a delete throws, endTransaction runs without setTransactionSuccessful, so the
                // deletion is rolled back.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
