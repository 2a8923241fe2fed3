/*
 * Stand-in for the app's API server (the host behind com.elritix.data.network.ApiService), which
 * can't be had here. A small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) answers
 * the endpoints the app's jobs call, in the JSON shapes its network models parse, from the data set
 * and state in ApiData. Errors go out as a non-2xx body {code, message}. Its threads are daemons,
 * so it ends with the JVM; tests and the start command call ApiServer.startForApp().
 */
package stub.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** An error answer: HTTP [status] with the body {code, message}. */
class ApiError(val status: Int, val code: Int, message: String) : RuntimeException(message)

/** One request as the routes see it. */
class ApiCall(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val body: Any?,
    val token: String?,
    val pathArgs: List<String>,
) {
    /** A value from the query, the form body or a JSON object body, by any of [names]. */
    fun str(vararg names: String): String? {
        for (name in names) {
            params[name]?.let { return it }
            val value = (body as? Map<*, *>)?.get(name)
            if (value != null) return if (value is Double && value == Math.floor(value)) value.toLong().toString() else value.toString()
        }
        return null
    }

    fun int(vararg names: String): Int? = str(*names)?.toDoubleOrNull()?.toInt()

    fun need(name: String): Int = int(name) ?: throw ApiError(400, 400, "missing $name")

    /** The bytes of the multipart file parts named [name], in the order sent. */
    fun files(name: String): List<ByteArray> = ((body as? Map<*, *>)?.get(name) as? List<*>).orEmpty().filterIsInstance<ByteArray>()
}

class ApiServer(val data: ApiData = ApiData()) {
    private var server: HttpServer? = null
    private val routes = ApiRoutes(data)
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    /** Starts on 127.0.0.1:[port] (0 = any free port) and returns the base URL, ending in "/". */
    fun start(port: Int = 0): String {
        var started: HttpServer? = null
        // Threads inherit the daemon flag of the thread that makes them, so the server's own
        // dispatcher thread is made from a daemon thread and won't keep the JVM alive.
        val starter = Thread {
            started = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
                createContext("/") { exchange -> handle(exchange) }
                executor = Executors.newCachedThreadPool { r -> Thread(r, "api-stub").apply { isDaemon = true } }
                start()
            }
        }
        starter.isDaemon = true
        starter.start()
        starter.join()
        server = started ?: throw IllegalStateException("API stand-in did not start")
        data.baseUrl = "http://127.0.0.1:${started!!.address.port}/"
        return data.baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        var status = 200
        var type = "application/json; charset=utf-8"
        val bytes: ByteArray = try {
            val path = exchange.requestURI.rawPath.trimStart('/')
            if (path.startsWith("cover/")) {
                type = "image/png"
                data.cover(path.removePrefix("cover/").substringBefore('.').toIntOrNull() ?: 0)
            } else if (path.startsWith("author/")) {
                // The author's home page the book data links to: their name and books, from the data set.
                type = "text/html; charset=utf-8"
                val books = synchronized(data) { data.books.filter { it.authorId == path.removePrefix("author/").toIntOrNull() } }
                if (books.isEmpty()) throw ApiError(404, 404, "no author $path")
                "<html><body><h1>${books[0].author}</h1>${books.joinToString("") { "<p>${it.name}</p>" }}</body></html>".toByteArray()
            } else if (path.startsWith("report/")) {
                // The page a toolbar report reason links to: the book and the reason, from the data set.
                type = "text/html; charset=utf-8"
                val (bookId, reason) = path.removePrefix("report/").split('/') + listOf("", "")
                val book = synchronized(data) { data.book(bookId.toIntOrNull()) }
                val title = reportReasons.firstOrNull { it.first == reason } ?: throw ApiError(404, 404, "no report page $path")
                "<html><body><h1>${title.second}</h1><p>${book?.name ?: throw ApiError(404, 404, "no book $path")}</p><p>${title.third}</p></body></html>".toByteArray()
            } else if (path.startsWith("avatar/")) {
                // The picture an account uploaded as its avatar (v1/user.upload_avatar).
                type = "image/jpeg"
                synchronized(data) { avatarPicture(data, path) }
            } else {
                val rawBytes = exchange.requestBody.readBytes()
                val raw = rawBytes.toString(Charsets.UTF_8)
                val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
                val params = LinkedHashMap<String, String>()
                parseForm(exchange.requestURI.rawQuery, params)
                var body: Any? = null
                when {
                    contentType.startsWith("application/x-www-form-urlencoded") -> parseForm(raw, params)
                    contentType.startsWith("multipart/form-data") -> body = parseMultipart(rawBytes, contentType.substringAfter("boundary="), params)
                    raw.trimStart().startsWith("{") || raw.trimStart().startsWith("[") -> body = json.fromJson(raw)
                }
                val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
                // The app sends many requests at once; the data set is changed by one at a time.
                val answer = synchronized(data) { routes.answer(exchange.requestMethod, path, params, body, token) }
                if (answer is ByteArray) answer else json.toJson(answer).toByteArray()
            }
        } catch (e: ApiError) {
            status = e.status
            json.toJson(mapOf("code" to e.code, "message" to e.message)).toByteArray()
        } catch (e: Exception) {
            status = 500
            json.toJson(mapOf("code" to 500, "message" to e.toString())).toByteArray()
        }
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(text: String?, into: MutableMap<String, String>) {
        if (text.isNullOrEmpty()) return
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val key = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            into[key] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
    }

    /** The text parts of a multipart/form-data body by name, into [into]; returns its file parts' bytes by name (ApiCall.files). */
    private fun parseMultipart(bytes: ByteArray, boundary: String, into: MutableMap<String, String>): Map<String, List<ByteArray>> {
        val files = LinkedHashMap<String, MutableList<ByteArray>>()
        // ISO-8859-1 turns each byte into one char and back, so a file's bytes come through whole.
        for (part in String(bytes, Charsets.ISO_8859_1).split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            if ("filename=" in head) files.getOrPut(name) { ArrayList() } += content
            else into[name] = content.toString(Charsets.UTF_8).removeSurrounding("\"")
        }
        return files
    }

    companion object {
        /** The system property the app's API client reads its base URL from. */
        const val BASE_URL_PROPERTY = "api.base.url"

        /** Starts a server on a free port and points the app's API base URL setting at it. */
        @JvmStatic
        fun startForApp(): ApiServer {
            val server = ApiServer()
            System.setProperty(BASE_URL_PROPERTY, server.start())
            return server
        }
    }
}
