/*
 * Drives AppDatabase through AppDatabaseHolder and checks both stored values and the emissions of
 * its observable queries. The first test follows one shelf book as its reading progress, book
 * details and bookmark are added, and counts emissions to show that each write reaches the
 * observers. The second test checks that replacing the logged-in user moves the token stream to
 * the new user, and that deleting tokens leaves no logged-in user.
 */
package com.elritix.data.database

import androidx.test.core.app.ApplicationProvider
import entity.BookCategory
import entity.BookModel2
import entity.BookShelfItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pa.BookCategory as Cover
import pa.BookInfo
import pa.Bookmark
import pa.User

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test
    fun shelfBookReadingProgressAndBookmarkAreStoredAndObserved() {
        val db = AppDatabaseHolder(ApplicationProvider.getApplicationContext()).database
        // The shelf query emits on subscribe, so the first value is the empty list for user 7.
        val shelf = db.bookShelfQuery().queryShelfBooks(7).test()
        shelf.awaitCount(1)
        assertTrue(shelf.values()[0].isEmpty())

        db.bookShelfDao().insertBook(
            BookShelfItem(7, 1, 0, 0, 12, 12, "Chapter 12", 0, 42, "A Tale", "Fantasy",
                BookCategory("cover.png"), "", "", "42", "", 1f, 1f, 0, 100, false)
        )
        // awaitCount waits for a total number of emissions, so each write is matched to exactly
        // one new value.
        shelf.awaitCount(2)
        val stored = shelf.values()[1].single()
        assertEquals("A Tale", stored.item.bookName)
        assertEquals("cover.png", stored.item.vert.value)

        // Reading progress lives in library; the shelf view joins it, so the shelf emits again.
        db.bookRecordDao().insertRecord(BookModel2(42, 5, 300, 2, "Chapter 5", 1000, false, false, 0, 0, 7, "", "", 1))
        shelf.awaitCount(3)
        assertEquals(5, shelf.values()[2].single().chapterId)
        db.bookRecordDao().updateRecordTime(7, 42, 2000)
        // updateRecordTime rewrites readTime for user 7 and book 42 from 1000 to 2000.
        assertEquals(2000L, db.bookRecordDao().getRecord(7, 42).readTime)
        db.bookDao().insertBook(
            BookInfo(42, "A Tale", 12, "Ann", 3, Cover("cover.png"), "", "", "Fiction", "Fantasy", 12, "Chapter 12",
                0, 0, 0, 1, "", "", 9000, 1, false, 500, 0, "", false, 4.5f, "", 0, "", 1, "", "", "0", 0, 0, 0)
        )
        // queryRecentBooks combines the record for book 42 with its BookInfo row, so the name and
        // the chapter come from two tables.
        val recent = db.extendBookQuery().queryRecentBooks(7).blockingFirst().single()
        assertEquals("A Tale", recent.book.name)
        assertEquals(5, recent.chapterId)

        val marks = db.bookmarkDao().observeBookmarks(42, 7).test()
        marks.awaitCount(1)
        db.bookmarkDao().insertBookmark(Bookmark(42, 5, 300, 2, "Chapter 5", "a marked line", 1000, 7))
        marks.awaitCount(2)
        val mark = marks.values()[1].single()
        assertEquals("a marked line", mark.markDesc)
        // The id is left to the database, so a positive value shows that it was generated on
        // insert.
        assertTrue(mark.id > 0)
        db.close()
    }

    private fun user(uid: Int, token: String?, loginTime: Long) =
        User(uid, "nick$uid", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, false, false, 1, token, loginTime, 0, 2)

    @Test
    fun replacingTheUserLeavesOnlyTheNewTokenAndClearingDropsIt() {
        val db = AppDatabaseHolder(ApplicationProvider.getApplicationContext()).database
        db.userDao().insertUser(user(1, "old-token", 100))
        val tokens = db.tokenDao().listenToken().test()
        tokens.awaitCount(1)
        assertEquals("old-token", tokens.values()[0].token)

        // The new user has a lower login time, 50 against 100, yet the token stream moves to uid
        // 2, because replaceUser sets user 1's token to null, as the next assertion shows.
        db.userDao().replaceUser(user(2, "new-token", 50))
        tokens.awaitCount(2)
        assertEquals(2, tokens.values()[1].uid)
        assertNull(db.userDao().observeAllUsers().blockingFirst().single { it.uid == 1 }.token)

        // With no token row left, no user counts as logged in.
        db.tokenDao().deleteAll()
        assertNull(db.userDao().getLatestLoggedInUser())
        db.close()
    }
}
