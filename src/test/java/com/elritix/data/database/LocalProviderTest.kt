/*
 * Tests LocalProvider over a real AppDatabaseHolder by seeding tables through the DAOs and reading
 * back what the provider wrote. It covers shelf ordering, the rule for when a saved book is
 * flagged as updated, moving guest data to a user at login, download progress counts with the
 * cleanup task, and local purchase orders. The provider and the test share one database, which is
 * closed after each test.
 */
package com.elritix.data.database

import androidx.test.core.app.ApplicationProvider
import entity.BookShelfItem
import entity.LocalOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pa.BookCategory
import pa.BookInfo
import pa.ChapterEntry
import pa.Bookmark
import pa.User

@RunWith(RobolectricTestRunner::class)
class LocalProviderTest {
    private val holder = AppDatabaseHolder(ApplicationProvider.getApplicationContext())
    private val provider = LocalProvider(holder)
    private val db = holder.database

    @After
    fun close() = db.close()

    /**
     * Builds a BookInfo whose id, last chapter and chapter update time vary; saveBook compares the
     * chapter update time.
     */
    private fun book(id: Int, lastChapterId: Int, chapterUpdateTime: Long) =
        BookInfo(id, "Book $id", 12, "Ann", 3, BookCategory("cover$id.png"), "", "", "Fiction", "Fantasy", lastChapterId,
            "Chapter $lastChapterId", chapterUpdateTime, 0, 0, 1, "", "", 9000, 1, false, 0, 0, "", false, 4.5f, "", 0, "",
            1, "", "", "0", 0, 0, 0)

    /**
     * Builds a shelf row with the given tId and folder name, and with both order fields set to the
     * same value.
     */
    private fun shelfRow(userId: Int, bookId: Int, tId: String, folderName: String, order: Float) =
        BookShelfItem(userId, 0, 0, 0L, 0, 0, "", 0, bookId, "", "", null, "", "", tId, folderName, order, order, 0, 0L, false)

    @Test
    fun addingABookToTheShelfStoresItOnceAfterTheCurrentOrders() {
        db.bookShelfDao().insertBook(shelfRow(7, 1, "1", "", 4f))
        // The second identical call leaves the count at 2 (the seeded book plus 42), so a book
        // already on the shelf is not added again.
        provider.addBookToShelf(book(42, 12, 500), 7, "")
        provider.addBookToShelf(book(42, 12, 500), 7, "")

        assertEquals(2, provider.getShelfCount(7))
        val added = db.bookShelfDao().getBookByTid(7, "42")
        // A new book goes after the highest current order: 4 plus 1 gives 5.
        assertEquals(5f, added.order)
        assertEquals("Book 42", added.bookName)
        assertEquals("Fantasy", added.subClassName)
        assertEquals("cover42.png", added.vert.value)
        // getMaxOrderFile now reports the new book's value, 5.
        assertEquals(5f, provider.getMaxOrderFile(7))
    }

    @Test
    fun aNewBookAddedOnceTheShelfsOrdersReached10000GoesRightAfterTheRenumberedShelf() {
        db.bookShelfDao().insertBook(shelfRow(7, 1, "1", "", 10000f))
        db.bookShelfDao().insertBook(shelfRow(7, 2, "2", "", 9000f))

        // Orders of 10000 and 9000 trigger the renumbering before the new book is placed.
        provider.addBookToShelf(book(42, 12, 500), 7, "")

        // The two books are renumbered 2 and 1, keeping their order; the new one comes next.
        assertEquals(listOf(2f, 1f, 3f), listOf("1", "2", "42").map { db.bookShelfDao().getBookByTid(7, it).order })
        // The new row's orderFile is 2, not its order of 3.
        assertEquals(2f, db.bookShelfDao().getBookByTid(7, "42").orderFile)
    }

    @Test
    fun savingABookKeepsTheStoredCopyUntilANewerChapterArrivesAndThenFlagsIt() {
        val first = book(42, 12, 500)
        // The first save returns the very instance it was given and stamps a positive
        // bookUpdateTime.
        assertSame(first, provider.saveBook(first))
        assertTrue(db.bookDao().getBook(42).bookUpdateTime > 0)

        // The same chapter time: the stored copy comes back.
        val again = provider.saveBook(book(42, 12, 500))
        // The stored copy still carries a false flag and the same id.
        assertFalse(again.bookUpdateState)
        assertEquals(42, again.bookId)

        // A chapter time of 600 is later than the stored 500, so both the returned copy and the
        // stored row are flagged.
        val newer = provider.saveBook(book(42, 13, 600))
        assertTrue(newer.bookUpdateState)
        assertTrue(db.bookDao().getBook(42).bookUpdateState)
        // A later save of an older copy keeps the flag.
        assertTrue(provider.saveBook(book(42, 13, 550)).bookUpdateState)
    }

    @Test
    fun aLoginStoresTheUserAndHandsTheGuestsFoldersAndBookmarksToIt() {
        // An earlier user holds a token; after the login below, getUserInfo must return user 5
        // instead.
        db.userDao().insertUser(User(1, "old", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, false, false, 1, "old-token", 900, 0, 2))
        // Guest rows use user id 0: here a folder row named Favourites and a loose book 9.
        db.bookShelfDao().insertBook(shelfRow(0, 0, "f1", "Favourites", 1f))
        db.bookShelfDao().insertBook(shelfRow(0, 9, "9", "", 2f))
        // A guest bookmark with user id 0; after the login it belongs to user 5.
        db.bookmarkDao().insertBookmark(Bookmark(42, 5, 300, 2, "Chapter 5", "a line", 1000, 0))

        // removeUser is the call that records this login here, and user 5 becomes the current
        // user.
        provider.removeUser(User(5, "nick", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, false, false, 3, "token", 100, 0, 2))

        assertEquals(5, provider.getUserInfo()!!.uid)
        assertEquals("Favourites", db.bookShelfDao().getFolder(5, "Favourites").folderName)
        // Guest books the login did not claim are gone.
        assertTrue(db.bookShelfDao().getGuestBooks().isEmpty())
        assertEquals(1, db.bookmarkDao().observeBookmarks(42, 5).blockingFirst().size)

        // Sets coin, premium and dedicatedPremium to 30, 5 and 2 without touching the stored
        // token.
        provider.updateVipLevel(30, 5, 2)
        val stored = provider.getUserInfo()!!
        assertEquals(listOf(30, 5, 2), listOf(stored.coin, stored.premium, stored.dedicatedPremium))
        assertEquals("token", stored.token)
    }

    @Test
    fun downloadProgressAddsTheNewChaptersAndCleaningDropsDownloadsNeverStarted() {
        db.chapterProgressDao().insert(ChapterEntry(7, 42, "Book 42", "", BookCategory("c.png"), 1, 4, 3, 0, 6))
        db.chapterProgressDao().insert(ChapterEntry(7, 43, "Book 43", "", null, 0, 0, 0, 0, 0))
        assertEquals(2, db.chapterProgressDao().observeAll(7).blockingFirst().size)

        // Reports 2 new chapters for book 42, with state 5 and a total of 10.
        provider.updateChapterProgress(7, 42, 5, 2, 10)
        val progress = db.chapterProgressDao().get(7, 42)
        assertEquals(listOf(5, 6, 6), listOf(progress.downloadState, progress.downloadedChapterNum, progress.downloadingChapterNum))
        // Without a total the remaining count stays.
        provider.updateChapterProgress(7, 42, 6, 1, 0)
        assertEquals(6, db.chapterProgressDao().get(7, 42).downloadingChapterNum)

        // Book 43's entry holds only zeros and is dropped; book 42 keeps its counts and its cover.
        CleanChaptersTask(provider, 7).run()
        assertNull(db.chapterProgressDao().get(7, 43))
        assertEquals(7, db.chapterProgressDao().get(7, 42).downloadedChapterNum)
        assertEquals("c.png", db.chapterProgressDao().get(7, 42).cover!!.vert)
    }

    @Test
    fun aLocalOrderKeepsItsPurchaseTokenUntilItIsCompleted() {
        provider.insertLocalOrder(LocalOrder("coins_100", "o-1", 100, 0, 0.99, 1000, 0, "", 0, "googleplay", 1))
        // The purchase token is stored on the order found by product id and channel, and the
        // orderId o-1 is kept.
        provider.saveLocalOrder("coins_100", "purchase-token", "googleplay", null)

        val order = provider.getAllLocalOrders().single()
        assertEquals(listOf("o-1", "purchase-token"), listOf(order.orderId, order.purchaseToken))
        // A different channel string does not match, so the order stays.
        provider.completeLocalOrder("coins_100", "huawei")
        assertEquals(1, provider.getAllLocalOrders().size)
        // Only the channel the order was saved with completes and removes it.
        provider.completeLocalOrder("coins_100", "googleplay")
        assertTrue(provider.getAllLocalOrders().isEmpty())
    }
}
