package com.elritix.common.network

import app.model.Notice
import app.network.ApiConfig
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.ApiService
import com.sun.net.httpserver.HttpServer
import mapper.toMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Until the API stand-in lands, a local server answers the one endpoint with {code, message}. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var server: HttpServer
    private val seen = mutableMapOf<String, String>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val form = URLDecoder.decode(exchange.requestBody.readBytes().decodeToString(), "UTF-8")
            seen["path"] = exchange.requestURI.path
            seen["auth"] = exchange.requestHeaders.getFirst("Authorization") ?: ""
            val lang = form.substringAfter("lang=")
            // An unknown language is refused the way the API refuses: a non-2xx {code, message}.
            val (status, body) = if (lang == "xx") 401 to """{"code":5005,"message":"token expired"}"""
            else 200 to """{"code":200,"message":"language set to $lang"}"""
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun fetchesThroughTheClientAndMapsTheAnswer() {
        val client = ApiClient()
        client.authInterceptor().token = "Bearer t1"

        val notice = client.create(ApiService::class.java).setUserLanguage("de").blockingGet().toMessage()

        assertEquals(Notice(200, "language set to de"), notice)
        assertEquals("/v1/user.setUserLang", seen["path"])
        assertEquals("Bearer t1", seen["auth"])
    }

    @Test
    fun errorBodyResolvesToItsCodeAndMessage() {
        val error = runCatching { ApiClient().create(ApiService::class.java).setUserLanguage("xx").blockingGet() }
            .exceptionOrNull()!!

        val resolved: ResolvedErrorException = ExceptionTransform.toResolvedError(error)

        assertEquals(5005, resolved.code)
        assertEquals("token expired", resolved.desc)
        assertEquals(401, resolved.httpCode)
    }
}
