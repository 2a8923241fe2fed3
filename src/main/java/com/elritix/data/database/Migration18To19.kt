/*
 * Rebuilds library under a new key, since SQLite cannot change a primary key in place: drop the
 * view, copy into library_new, drop the old table, rename, then recreate the view.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Library rows are keyed by book and user (userId becomes uid) and get a badge; the view over them is rebuilt.
 */
class Migration18To19 : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The view reads library, so it goes before the table is replaced.
        database.execSQL("DROP VIEW IF EXISTS `extend_book`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `library_new` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `readTime` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `autoSubscribe` INTEGER NOT NULL, `favTime` INTEGER NOT NULL, `isGive` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, PRIMARY KEY(`bookId`, `uid`))")
        // userId feeds uid and both badges start empty; duplicate bookId and userId pairs would
        // fail the copy.
        database.execSQL("INSERT INTO library_new (bookId, chapterId, chapterPosition, indexPosition, chapterTitle, readTime, favorite, autoSubscribe, favTime, isGive, uid, badgeText, badgeColor) SELECT bookId, chapterId, chapterPosition, indexPosition, chapterTitle, readTime, favorite, autoSubscribe, favTime, isGive, userId, '', '' FROM library")
        database.execSQL("DROP TABLE library")
        database.execSQL("ALTER TABLE library_new RENAME TO library")
        // Recreated last so select * picks up uid and the badges.
        database.execSQL("CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId")
    }
}
