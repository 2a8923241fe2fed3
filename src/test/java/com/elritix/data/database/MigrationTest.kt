/*
 * Builds a version-5 SQLite file by hand, with the user, book and library tables, the extend_book
 * view and two favourite books. It then opens the file through AppDatabaseHolder so that every
 * migration runs. The assertions check three things: favourites from library became guest shelf
 * rows in read-time order, their reading position moved to the per-user record table, and a column
 * absent at version 5 reads as 0.
 */
package com.elritix.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    /**
     * A version-5 file (the oldest the holder migrates) with two favourite books of the guest.
     * Opening it runs every step to 30, and Room then checks the result against the schema.
     */
    @Test
    fun version5FileUpgradesTo30AndPutsTheFavouritesOnTheShelf() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // The file is written under the package-based name that the holder opens, so the holder
        // migrates this file instead of creating a new one.
        val file = context.getDatabasePath(context.packageName + ".db")
        // openOrCreateDatabase needs the databases directory to exist, and it may be missing on a
        // fresh test run.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // The column lists follow the version-5 schema exactly, because the migrations read
            // and alter these tables.
            execSQL("CREATE TABLE `user` (`uid` INTEGER NOT NULL, `nick` TEXT NOT NULL, `avatar` TEXT NOT NULL, `mobile` TEXT NOT NULL, `email` TEXT NOT NULL, `email_verify` INTEGER NOT NULL, `regTime` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `vipTime` INTEGER NOT NULL, `vipExpiredTime` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `checkedIn` INTEGER NOT NULL, `vipState` INTEGER NOT NULL, `lastLoginType` INTEGER NOT NULL, `token` TEXT, `lastLoginTime` INTEGER, PRIMARY KEY(`uid`))")
            execSQL("CREATE TABLE `book` (`bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chapterCount` INTEGER NOT NULL, `authorName` TEXT NOT NULL, `authorId` INTEGER NOT NULL, `caption` TEXT NOT NULL, `shortCaption` TEXT NOT NULL, `category` TEXT NOT NULL, `subcategory` TEXT NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `chapterUpdateTime` INTEGER NOT NULL, `voteNumber` INTEGER NOT NULL, `readNumber` INTEGER NOT NULL, `status` INTEGER NOT NULL, `label` TEXT NOT NULL, `tags` TEXT NOT NULL, `wordCount` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `entireSubscribe` INTEGER NOT NULL, `bookUpdateTime` INTEGER NOT NULL, `chapterLatestUpdate` INTEGER NOT NULL, `evaluation` TEXT NOT NULL, `bookUpdateState` INTEGER NOT NULL, `score` REAL NOT NULL, `bookTag` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `copyright` TEXT NOT NULL, `isOriginal` INTEGER NOT NULL, `ageClass` TEXT NOT NULL, `vert` TEXT, PRIMARY KEY(`bookId`))")
            execSQL("CREATE TABLE `library` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `readTime` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `autoSubscribe` INTEGER NOT NULL, PRIMARY KEY(`bookId`))")
            execSQL("CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId = book.bookId")
            execSQL("INSERT INTO book VALUES (42, 'A Tale', 12, 'Ann', 3, '', '', 'Fiction', 'Fantasy', 12, 'Chapter 12', 0, 0, 0, 1, '', '', 9000, 1, 0, 500, 0, '', 0, 4.5, '', 0, '', 1, '', 'v.png')")
            execSQL("INSERT INTO library VALUES (42, 5, 300, 'Chapter 5', 1000, 1, 0)")
            // Copies every column of book 42 into a second book, 43, named Later Read, so both
            // rows satisfy the same NOT NULL columns.
            execSQL("INSERT INTO book SELECT 43, 'Later Read', chapterCount, authorName, authorId, caption, shortCaption, category, subcategory, lastChapterId, lastChapterTitle, chapterUpdateTime, voteNumber, readNumber, status, label, tags, wordCount, sectionId, entireSubscribe, bookUpdateTime, chapterLatestUpdate, evaluation, bookUpdateState, score, bookTag, createTime, copyright, isOriginal, ageClass, vert FROM book")
            // Both library rows are favourites; book 43's read time of 2000 is later than book
            // 42's 1000.
            execSQL("INSERT INTO library VALUES (43, 1, 0, 'Chapter 1', 2000, 1, 0)")
            // Setting the SQLite user version to 5 makes Room treat the file as version 5 and
            // migrate from there.
            version = 5
            close()
        }

        val db = AppDatabaseHolder(context).database
        // The most recently read favourite goes first on the shelf.
        assertEquals(listOf(43, 42), db.bookShelfDao().getBooksOrderedByFile(0).map { it.bookId })
        // Guest shelf rows use user id 0.
        val shelf = db.bookShelfDao().getBooksByUserId(0).single { it.bookId == 42 }
        assertEquals(42, shelf.bookId)
        assertEquals("A Tale", shelf.bookName)
        // tId holds the book id as text.
        assertEquals("42", shelf.tId)
        // The cover comes from the book table's vert column.
        assertEquals("v.png", shelf.vert.value)
        // Progress moved from library into the record table under user 0, keeping chapter 5 at
        // position 300.
        val progress = db.bookRecordDao().getRecord(0, 42)
        assertEquals(5, progress.chapterId)
        assertEquals(300, progress.chapterPosition)
        // isVipPreempt does not exist in the version-5 book table, so the migrated row holds 0.
        assertEquals(0, db.bookDao().getBook(42).isVipPreempt)
        db.close()
    }
}
