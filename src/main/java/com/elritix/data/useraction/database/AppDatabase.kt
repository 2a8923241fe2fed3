/*
 * Room database exposing the user-action DAO. clearAllTables deletes every user_action_show_time
 * row inside one transaction, which is ended even if the delete throws.
 */
package com.elritix.data.useraction.database

import androidx.room.RoomDatabase
import dao.UserActionDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun userActionDao(): UserActionDao

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        beginTransaction()
        try {
            db.execSQL("DELETE FROM `user_action_show_time`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }
}
