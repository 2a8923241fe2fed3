/*
 * Upgrades schema 5 to 6. It adds `userId` and `indexPosition` to library, both 0 for existing
 * rows, and creates the history_op table for reading history.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val db = database
        db.execSQL("alter table library add column `userId` INTEGER NOT NULL default 0")
        db.execSQL("alter table library add column `indexPosition` INTEGER NOT NULL default 0")
        // `id` is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns a new value
        // when an insert gives null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_op` (`id` INTEGER, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL," +
                "`readTime` INTEGER NOT NULL,PRIMARY KEY(`id`))")
    }
}
