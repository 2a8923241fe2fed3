package com.elritix.data.useraction.database

import androidx.room.RoomDatabase
import dao.UserActionDao

/**
 * Room generates the implementation of this abstract class, so the DAO accessor has no body here.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun userActionDao(): UserActionDao
}
