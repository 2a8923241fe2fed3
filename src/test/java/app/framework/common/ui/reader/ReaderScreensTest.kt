package app.framework.common.ui.reader

import android.app.Activity
import android.view.View
import app.framework.common.AppDriver
import app.framework.common.ui.reader.end.EndActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

/**
 * The reader as its link opens it (noveldawn://navigation/novel/read/<book>/<chapter>): a free
 * chapter's text decoded from the API stand-in, a paid one kept locked, the settings panel a tap
 * opens, and the end page the reader opens at its boundary.
 */
class ReaderScreensTest : AppDriver() {
    private fun openReader(book: Int, chapter: Int): Pair<Activity, ReaderFragment> {
        val reader = follow(launchMain("noveldawn://navigation/novel/read/$book/$chapter"))
        val fragment = (reader as ReaderActivity).supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        waitUntil { fragment.readerPageView.currentChapter != null }
        return reader to fragment
    }

    /** Each test's Application initializes WorkManager again; the last test's instance goes. */
    @After
    fun forgetWorkManager() = androidx.work.impl.WorkManagerImpl.setDelegate(null)

    private fun waitUntil(millis: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle(100)
        }
    }

    @Test
    fun freeChapterShowsItsDecodedText() {
        val (_, fragment) = openReader(101, 1)
        val chapter = fragment.readerPageView.currentChapter!!
        assertEquals("Chapter 1: The Drowned Steps", chapter.title)
        assertTrue(chapter.text, chapter.text.contains("Nell climbed the drowned steps"))
    }

    @Test
    fun paidChapterStaysLocked() {
        val (_, fragment) = openReader(101, 4)
        val chapter = fragment.readerPageView.currentChapter!!
        assertEquals("Chapter 4: The Ferryman", chapter.title)
        assertNotNull(fragment.readerPageView.unlockState)
        assertFalse(chapter.text.contains("the ferryman"))
    }

    @Test
    fun tapOpensTheSettingsWithTheChapter() {
        val (_, fragment) = openReader(101, 2)
        fragment.onMenuTapped()
        idle(1000)
        assertEquals(View.VISIBLE, fragment.mBinding.readerSettingView.visibility)
    }

    @Test
    fun boundaryOpensTheEndPage() {
        val (reader, fragment) = openReader(101, 1)
        fragment.boundarySubject.onNext(Unit)
        idle(1000)
        val end = follow(reader)
        assertTrue(end is EndActivity)
        assertEquals(101, end.intent.getIntExtra("book_id", 0))
    }
}
