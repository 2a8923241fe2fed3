/*
 * Checks two caches of ActDataRepository on a CoreStore built from the test application: the saved
 * splash act and the shown popup act. At the end of each test, the store's subscriptions are
 * disposed and its database is closed.
 */
package com.elritix.data

import androidx.test.core.app.ApplicationProvider
import app.model.ActOperation
import app.model.PopupAct
import com.elritix.common.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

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
        // getActSplash returns a pair of save time and act; the act is null before any save.
        assertNull(repository.getActSplash().second)

        repository.saveDraft(act)
        val (time, cached) = repository.getActSplash()
        assertEquals(act, cached)
        // The time is set when saving, so it is above zero.
        assertTrue(time > 0)

        repository.clearDrafts()
        assertNull(repository.getActSplash().second)
        store.disposables.dispose()
        store.localProvider.databaseHolder.database.close()
    }

    /** The discover screen stores the popup it showed with its display time; the next load sees that time. */
    @Test
    fun aShownPopupIsLoadedBackWithItsDisplayTime() {
        // IO work runs on the calling thread, so savePopupAct has finished before loadDrafts is
        // read; the reset in finally restores the default scheduler for later tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val store = CoreStore(ApplicationProvider.getApplicationContext(), ApiClient())
        val repository = ActDataRepository(store)
        val popup = PopupAct(
            5, "Welcome", "New books", "https://example.org/p.png", "noveldawn://navigation/home", 100L, 900L, 1,
            "", floatArrayOf(0.1f, 0.2f), floatArrayOf(0.3f, 0.4f), 0L
        )
        try {
            repository.savePopupAct(popup.copy(displayTime = 1234L))
            // loadDrafts can emit an empty list first, so empty lists are skipped and the wait is
            // bounded at five seconds.
            val loaded = repository.loadDrafts(0).filter { it.isNotEmpty() }.timeout(5, TimeUnit.SECONDS).blockingFirst()
            assertEquals(listOf(5 to 1234L), loaded.map { it.id to it.displayTime })
            assertEquals(listOf(0.1f, 0.2f), loaded[0].cancelRectF.toList())
        } finally {
            RxJavaPlugins.reset()
            store.disposables.dispose()
            store.localProvider.databaseHolder.database.close()
        }
    }
}
