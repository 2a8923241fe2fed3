/*
 * Exercises ApiClient against a local ApiServer that is started before each test and stopped after
 * it. One test registers a device, puts the returned token on the auth interceptor and checks that
 * a later call acts as that user; the other checks that ExceptionTransform turns an error response
 * into a ResolvedErrorException.
 */
package com.elritix.common.network

import app.model.Notice
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.ApiService
import com.elritix.data.network.model.AuthUuidModel
import mapper.toMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.ApiServer

/** The API client against the API stand-in on 127.0.0.1, pointed at by the api.base.url setting. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.startForApp()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun signsInThenSetsTheLanguageAndMapsTheAnswer() {
        val client = ApiClient()
        val api = client.create(ApiService::class.java)
        val auth = api.autoRegister(AuthUuidModel("device-1", "", "")).blockingGet()
        assertTrue(auth.token.isNotEmpty())
        // Later requests carry this header value; the server looks the user up by this token,
        // which the final assertion relies on.
        client.authInterceptor().token = "Bearer ${auth.token}"

        val notice = api.setUserLanguage("de").blockingGet().toMessage()

        assertEquals(Notice(200, "ok"), notice)
        assertEquals("de", server.data.userByToken(auth.token)!!.lang)
    }

    @Test
    fun errorBodyResolvesToItsCodeAndMessage() {
        val resolved = runCatching {
            // blockingGet rethrows the error, runCatching captures it, and the cast fails the test
            // if the transform produced another type.
            ApiClient().create(ApiService::class.java).getBookInfo(999_999).compose(ExceptionTransform.single()).blockingGet()
        }.exceptionOrNull() as ResolvedErrorException

        assertEquals(3001, resolved.code)
        assertEquals("Book not found", resolved.desc)
        assertEquals(404, resolved.httpCode)
    }
}
