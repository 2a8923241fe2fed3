/*
 * Checks that a user row holding a token, written straight into the database, is picked up by
 * CoreStore and passed to the ApiClient's auth interceptor. It also checks that clearing the store
 * removes both the token and the stored login.
 */
package com.elritix.data

import androidx.test.core.app.ApplicationProvider
import com.elritix.common.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pa.User
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CoreStoreTest {
    @Test
    fun theStoredLoginTokenReachesTheApiClientAndClearingDropsIt() {
        val client = ApiClient()
        val store = CoreStore(ApplicationProvider.getApplicationContext(), client)
        val users = store.localProvider.databaseHolder.database.userDao()
        users.replaceUser(User(5, "nick", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, false, false, 3, "tok", 100, 0, 2))

        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(5)
        // The store learns of the row asynchronously, so the test polls every 20 ms for up to 5
        // seconds instead of asserting at once.
        while (store.token == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("tok", store.token)
        assertEquals("Bearer tok", client.authInterceptor().token)

        store.clear()
        assertNull(store.token)
        assertNull(users.getLatestLoggedInUser())
        // Disposing the store's subscriptions before closing the database stops them from querying
        // a closed database.
        store.disposables.dispose()
        store.localProvider.databaseHolder.database.close()
    }
}
