/*
 * Fetches a chapter through RemoteProvider from the local API server, then checks that the title,
 * which the server sends encoded, and the content come back equal to the server's plain values.
 */
package com.elritix.data.network

import com.elritix.common.network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.ApiServer

/** A chapter fetched through RemoteProvider from the API stand-in comes back with its title decoded. */
@RunWith(RobolectricTestRunner::class)
class ChapterDecodingTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.startForApp()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun chapterTitleComesBackDecoded() {
        val book = server.data.books.first()
        val chapter = book.chapters.first()

        val detail = RemoteProvider(ApiClient()).getChapterNew(book.id, chapter.id, false).blockingGet()

        // Guards the test: if encoding left the title unchanged, the equality check below would
        // pass without any decoding taking place.
        assertNotEquals(chapter.title, server.data.encode(book.id, chapter.id, chapter.title))
        assertEquals(chapter.title, detail.chapter.title)
        // The content must match the server's text as well.
        assertEquals(chapter.content, detail.chapter.content)
    }
}
