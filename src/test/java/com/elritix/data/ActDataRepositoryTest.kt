package com.elritix.data

import androidx.test.core.app.ApplicationProvider
import app.model.ActOperation
import com.elritix.common.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash act the worker caches with saveDraft is the one the splash screen reads back, until cleared. */
@RunWith(RobolectricTestRunner::class)
class ActDataRepositoryTest {
    @Test
    fun aSavedSplashActIsReadBackUntilCleared() {
        val store = CoreStore(ApplicationProvider.getApplicationContext(), ApiClient())
        val repository = ActDataRepository(store)
        val act = ActOperation(
            7, "Spring sale", "Half price", "https://example.org/sale", 2, 100L, 200L, 1.5f, 17, 1, 3,
            "https://example.org/sale.png", listOf(0.1f, 0.2f), listOf(0.3f, 0.4f), 4, ""
        )
        assertNull(repository.getActSplash().second)

        repository.saveDraft(act)
        val (time, cached) = repository.getActSplash()
        assertEquals(act, cached)
        assertTrue(time > 0)

        repository.clearDrafts()
        assertNull(repository.getActSplash().second)
        store.disposables.dispose()
        store.localProvider.databaseHolder.database.close()
    }
}
