/*
 * Moves favourites into a new shelf model when upgrading schema 19 to 20. It adds defaulted
 * columns to ads_config, book and user. It then creates the book_shelf table and the
 * extend_book_shelf view. Last, it copies every favourite row of uid 0 from the extend_book view
 * into book_shelf.
 */
package com.elritix.data.database

import android.content.ContentValues
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration19To20 : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val db = database
        db.execSQL("ALTER table ads_config add column `totalNum` INTEGER NOT NULL default 0")
        db.execSQL("ALTER table book add column `authorHomeLink` TEXT NOT NULL default ''")
        db.execSQL("ALTER table user add column `followAuthorNumber` INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER table ads_config add column `versionId` INTEGER NOT NULL default 0")
        db.execSQL("ALTER table ads_config add column `pageId` INTEGER NOT NULL default 0")
        // The four-part primary key lets one book sit on the shelf once per tId, folderName and
        // user.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `book_shelf` (`userId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, " +
                    "`bookStatus` INTEGER NOT NULL, `bookUpdate` INTEGER NOT NULL, `bookChapters` INTEGER NOT NULL," +
                    "`lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `isGive` " +
                    "INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, " +
                    "`vert` TEXT, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `tId` TEXT NOT NULL, " +
                    "`folderName` TEXT NOT NULL, `orderFile` REAL NOT NULL, `order` REAL NOT NULL, " +
                    "`top` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `bookUpdateState` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`tId`,`bookId`,`folderName`,`userId`))"
        )
        // The left outer join keeps shelf rows that have no matching library row; for those rows
        // the library columns read as null.
        db.execSQL(
            "CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join " +
                    "library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid"
        )
        // Copy the existing favourites into the new book shelf table
        val cursor = db.query("select * from extend_book where favorite = 1 and uid = 0 order by readTime desc, favTime desc")
        // The finally block closes the cursor even when an insert or column read throws partway
        // through the copy.
        try {
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                val values = ContentValues()
                values.put("userId", cursor.getInt(cursor.getColumnIndex("uid")))
                values.put("sectionId", cursor.getInt(cursor.getColumnIndex("sectionId")))
                values.put("bookStatus", cursor.getInt(cursor.getColumnIndex("status")))
                values.put("bookUpdate", cursor.getLong(cursor.getColumnIndex("bookUpdateTime")))
                values.put("bookChapters", cursor.getInt(cursor.getColumnIndex("chapterCount")))
                values.put("lastChapterId", cursor.getInt(cursor.getColumnIndex("lastChapterId")))
                values.put("lastChapterTitle", cursor.getString(cursor.getColumnIndex("lastChapterTitle")))
                values.put("isGive", cursor.getInt(cursor.getColumnIndex("isGive")))
                values.put("bookId", cursor.getInt(cursor.getColumnIndex("bookId")))
                values.put("bookName", cursor.getString(cursor.getColumnIndex("name")))
                values.put("subClassName", cursor.getString(cursor.getColumnIndex("subcategory")))
                values.put("vert", cursor.getString(cursor.getColumnIndex("vert")))
                values.put("badgeText", cursor.getString(cursor.getColumnIndex("badgeText")))
                values.put("badgeColor", cursor.getString(cursor.getColumnIndex("badgeColor")))
                // tId is filled with the bookId as text, and folderName is left empty, so each
                // copied row starts outside any folder.
                values.put("tId", cursor.getInt(cursor.getColumnIndex("bookId")).toString())
                values.put("folderName", "")
                // Rows come sorted with the most recently read first, so order counts down. With 3
                // rows, positions 0, 1 and 2 give 3.0, 2.0 and 1.0, and the latest book holds the
                // highest value.
                values.put("orderFile", (cursor.count - cursor.position).toFloat())
                // The key is quoted because order is an SQL keyword.
                values.put("'order'", (cursor.count - cursor.position).toFloat())
                values.put("top", 0)
                // createTime reuses the time the book was made a favourite.
                values.put("createTime", cursor.getLong(cursor.getColumnIndex("favTime")))
                values.put("bookUpdateState", cursor.getInt(cursor.getColumnIndex("bookUpdateState")))
                // A conflict algorithm of 0 is SQLiteDatabase.CONFLICT_NONE, so no replace or
                // ignore rule is applied.
                db.insert("book_shelf", 0, values)
            }
        }
        } finally {
            cursor.close()
        }
    }
}
