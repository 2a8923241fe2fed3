/*
 * Runs RankDataRepository against the local API server and compares the loaded page with the
 * server's own book data. The expected order is therefore derived from the server rather than
 * written into the test.
 */
package com.elritix.data

import androidx.test.core.app.ApplicationProvider
import com.elritix.common.network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.ApiServer

/** The ranking job: a ranking's page arrives as the rank books the ranking list shows, best first. */
@RunWith(RobolectricTestRunner::class)
class RankDataRepositoryTest {
    /**
     * JUnit makes a fresh instance per test, so each test gets its own server and store, and
     * tearDown releases both.
     */
    private val server = ApiServer.startForApp()
    private val store = CoreStore(ApplicationProvider.getApplicationContext(), ApiClient())

    @After
    fun tearDown() {
        store.disposables.dispose()
        store.localProvider.databaseHolder.database.close()
        server.stop()
    }

    @Test
    fun aRankingPageHoldsItsRankBooksInOrder() {
        val page = RankDataRepository(store).loadTransactions(2, "2", 1, 20, 1).blockingGet()

        // Best first means highest score first; the ids, the first name and a non-empty vert on
        // the first cover are all checked against this order.
        val expected = server.data.books.sortedByDescending { it.score }
        assertEquals("Top Rated", page.title)
        assertEquals(expected.map { it.id }, page.books.map { it.bookId })
        assertEquals(expected[0].name, page.books[0].name)
        assertTrue(page.books[0].bookCover!!.vert.isNotEmpty())
    }
}
