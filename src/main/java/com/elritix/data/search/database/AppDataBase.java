/*
 * Declares the Room database behind search history; it exposes the DAO accessor and can empty the
 * search_history table on request.
 */
package com.elritix.data.search.database;

import androidx.room.RoomDatabase;

import searchhistory.SearchHistoryDao;

/**
 * The Room database of search keywords (schema version 1); AppDataBase_Impl is its generated body.
 */
public abstract class AppDataBase extends RoomDatabase {
    public abstract SearchHistoryDao searchHistoryDao();

    @Override
    public void clearAllTables() {
        final androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The delete runs inside a transaction. If it fails, setTransactionSuccessful is skipped
        // and endTransaction rolls the delete back.
        beginTransaction();
        try {
            for (String table : new String[]{"search_history"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
