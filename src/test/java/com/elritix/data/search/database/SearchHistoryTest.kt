/*
 * Checks the keyword history: a repeated search keeps a single entry and moves it to the front,
 * results come newest first, and they are cut to the requested limit.
 */
package com.elritix.data.search.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xa.SearchHistoryEntity

@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {
    @Test
    fun aKeywordSearchedAgainMovesToTheTopOnce() {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDataBase::class.java, "search")
            .allowMainThreadQueries().build()
        val dao = db.searchHistoryDao()
        listOf("dragon", "sea", "crown", "dragon").forEach { dao.insertKeyword(SearchHistoryEntity(it)) }
        // With a limit of 2 after dragon, sea, crown, dragon, the second dragon moves to the top,
        // crown comes next, and sea falls past the limit.
        assertEquals(listOf("dragon", "crown"), dao.getKeywords(2).blockingFirst())

        dao.deleteKeyword("dragon")
        // With dragon deleted, the remaining two keywords come newest first.
        assertEquals(listOf("crown", "sea"), dao.getKeywords(5).blockingFirst())
        db.close()
    }
}
