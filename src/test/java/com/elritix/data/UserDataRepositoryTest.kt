/*
 * Registers a device through the remote API, stores the returned user and token as the logged-in
 * row, and waits for CoreStore to see it before using UserDataRepository. The assertions then
 * check the server's record, a fresh summary load, the stored token and the store's cached user,
 * so each place that holds the nickname is covered.
 */
package com.elritix.data

import androidx.test.core.app.ApplicationProvider
import com.elritix.common.network.ApiClient
import com.elritix.data.network.model.AuthUuidModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pa.User
import stub.server.ApiServer
import java.util.concurrent.TimeUnit

/** The profile job: a nickname change reaches the server, and the reloaded profile is kept with the login. */
@RunWith(RobolectricTestRunner::class)
class UserDataRepositoryTest {
    private lateinit var server: ApiServer
    private lateinit var store: CoreStore

    @Before
    fun setUp() {
        server = ApiServer.startForApp()
        store = CoreStore(ApplicationProvider.getApplicationContext(), ApiClient())
    }

    @After
    fun tearDown() {
        store.disposables.dispose()
        store.localProvider.databaseHolder.database.close()
        server.stop()
    }

    @Test
    fun changingTheNicknameReloadsTheProfileAndKeepsTheLogin() {
        // The token comes from the server itself, so later calls made through the store are
        // accepted for this user.
        val auth = store.remoteProvider.api.autoRegister(AuthUuidModel("device-7", "", "")).blockingGet()
        val users = store.localProvider.databaseHolder.database.userDao()
        users.replaceUser(User(auth.user.id, "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, false, false, 3, auth.token, 100, 0, 2))
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(5)
        // Polls for up to 5 seconds for the store to read the row; without this the repository
        // could run before any token exists.
        while (store.token == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val repository = UserDataRepository(store)

        // unfollowUser is given the new nickname here; the assertions below show that it changes
        // the nick on the server.
        repository.unfollowUser("Reader Ann").blockingAwait()

        assertEquals("Reader Ann", server.data.userByToken(auth.token)!!.nick)
        assertEquals("Reader Ann", repository.loadSummary().blockingFirst().nick)
        // Reloading the profile must not overwrite the token stored with the login.
        assertEquals(auth.token, users.getLatestLoggedInUser().token)
        assertEquals("Reader Ann", store.user!!.nick)
    }
}
