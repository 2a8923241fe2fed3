/*
 * Runs BookDataRepository and BookShelfDataRepository against a local ApiServer with a freshly
 * registered user. Setup registers a device, writes that user and its token into the user table,
 * then waits up to five seconds for store.getBalance() to turn non-zero before building the
 * repository, so each test starts with the login recorded in the store. Teardown disposes
 * subscriptions, closes the database and stops the server.
 */
package com.elritix.data

import androidx.test.core.app.ApplicationProvider
import app.model.ChapterUnlock
import com.elritix.common.network.ApiClient
import com.elritix.data.network.model.AuthUuidModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pa.User
import stub.server.ApiServer
import java.util.concurrent.TimeUnit

/** The reader's chapter loading and the reading-time report, through the book repository as the app builds it. */
@RunWith(RobolectricTestRunner::class)
class BookDataRepositoryTest {
    private lateinit var server: ApiServer
    private lateinit var store: CoreStore
    private lateinit var repository: BookDataRepository
    /**
     * Id of the user the server created in setUp; the store's getBalance and tokenVersion are
     * expected to equal it.
     */
    private var userId = 0

    @Before
    fun setUp() {
        server = ApiServer.startForApp()
        store = CoreStore(ApplicationProvider.getApplicationContext(), ApiClient())
        val auth = store.remoteProvider.api.autoRegister(AuthUuidModel("device-9", "", "")).blockingGet()
        userId = auth.user.id
        store.localProvider.databaseHolder.database.userDao()
            .replaceUser(User(userId, "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, false, false, 3, auth.token, 100, 0, 2))
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(5)
        // Polls every 20 ms; if the value is still zero after five seconds, setup continues and
        // the tests fail on their assertions.
        while (store.getBalance() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        repository = BookDataRepository(store)
    }

    @After
    fun tearDown() {
        store.disposables.dispose()
        store.localProvider.databaseHolder.database.close()
        server.stop()
    }

    @Test
    fun theLoginIsRecordedInTheStore() {
        assertEquals(userId, store.getBalance())
        assertEquals(userId, store.tokenVersion)
    }

    @Test
    fun aFreeChapterUnlocksAndIsThenServedFromTheCacheWhileALockedOneDoesNot() {
        val first = repository.loadSearch(101, 2, false, false, false).blockingGet() as ChapterUnlock
        assertTrue(first.success)
        assertEquals(2, first.content.id)

        val locked = repository.loadSearch(101, 4, false, false, false).blockingGet() as ChapterUnlock
        assertFalse(locked.success)
        assertEquals(9008, locked.code)

        // With the server stopped, the third load can only succeed from what the first load stored
        // locally.
        server.stop()
        val cached = repository.loadSearch(101, 2, false, false, false).blockingGet() as ChapterUnlock
        assertTrue(cached.success)
        assertEquals(first.content.content, cached.content.content)
    }

    @Test
    fun readingTimeIsReportedWithTheGuestsSecondsAndTheDayIsThenCleared() {
        // A moment one hour back, in seconds.
        val day = (System.currentTimeMillis() / 1000 - 3600).toInt()
        repository.updateReadingTime(day, 60)
        repository.updateReadingTime(day, 30)
        // Adds a row for user 0 on the same day; the expected 105 is the 90 from the two updates
        // plus 15 from this row.
        store.localProvider.databaseHolder.database.readingStatisticDao().add(entity.ReadingReport(day, 0, 15, 15))

        repository.reportReadingTime(userId, day, false).blockingGet()

        assertEquals("105", server.data.users[userId]!!.settings["reading_seconds"])
        assertNull(store.localProvider.databaseHolder.database.readingStatisticDao().get(userId, day))
        assertNull(store.localProvider.databaseHolder.database.readingStatisticDao().get(0, day))
        // With nothing left for the day the report fails without a request.
        assertTrue(runCatching { repository.reportReadingTime(userId, day, false).blockingGet() }.isFailure)
        assertEquals("105", server.data.users[userId]!!.settings["reading_seconds"])
    }

    @Test
    fun theShelfIsPushedWithItsFolders() {
        val shelf = BookShelfDataRepository(store)
        shelf.addToLibrary(101).blockingAwait()
        shelf.addToLibrary(102).blockingAwait()
        shelf.moveToFolder("Favourites", setOf(102), false)
        val account = server.data.users[userId]!!
        // The server copy is emptied, so the keys seen after the push come only from the push.
        account.shelf.clear()

        shelf.pushCloudBookShelfAllWithResponse(null).blockingAwait()

        assertEquals(setOf(101, 102), account.shelf.keys)
        // parent_tid carries the folder name, which is empty for a book outside any folder.
        assertEquals("", account.shelf[101]!!["parent_tid"])
        assertEquals("Favourites", account.shelf[102]!!["parent_tid"])
    }
}
