/*
 * Moves the schema from version 10 to 11 by creating two tables and one index.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the comment likes and the search history, one row per keyword.
 */
class Migration10To11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this step run on a database that already has these objects.
        database.execSQL("CREATE TABLE IF NOT EXISTS `comment_like` (`id` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL)")
        // Inserting a keyword already stored becomes a constraint conflict, so each keyword keeps
        // one row.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_keyword` ON `search_history` (`keyword`)")
    }
}
