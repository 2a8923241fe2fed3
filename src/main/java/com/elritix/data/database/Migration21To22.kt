/*
 * Upgrades schema 21 to 22 by creating the download table, which tracks per-user download progress
 * for books.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration21To22 : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val db = database
        // The primary key is the pair of book and user, so each user has at most one download row
        // per book.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `download` (`userId` INTEGER NOT NULL, `bookId` " +
                    "INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `vert` " +
                    "TEXT, `downloadState` INTEGER NOT NULL, `downloadedChapterNum` INTEGER NOT NULL, " +
                    "`chapterId` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`bookId`,'userId'))"
        )
    }
}
