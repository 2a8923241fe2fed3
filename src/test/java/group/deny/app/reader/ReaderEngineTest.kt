/*
 * Tests the reader's page layout and page turning with native Robolectric graphics, so text is
 * measured by real font code. ChapterItem splits chapter text into pages by calling prepareWords
 * and then layoutPage against a PageLayout. The first test checks that the pages cover the text in
 * order without overflowing the text area. The second mounts the chapter in BookPageView2, taps
 * near the right edge and steps the animation clock until the turn finishes, then checks the
 * chapter's page index, its character offset and the listener's reports.
 */
package group.deny.app.reader

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import group.deny.reader.config.OptionConfig
import group.deny.reader.config.OptionLoader
import model.Page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import pagelayout.PageLayout
import paint.TextPaints

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderEngineTest {
    /**
     * Forty paragraphs, each with a phrase repeated four times, so lines wrap and the chapter
     * spans several pages.
     */
    private val text = (1..40).joinToString("\n") { p ->
        "Paragraph $p of the chapter, " + "with words that wrap across the page width ".repeat(4)
    }

    /**
     * A 720 by 1280 page with the default light theme; the view test measures the view at the same
     * size.
     */
    private fun layout() = PageLayout(TextPaints(), OptionConfig(OptionLoader.findTheme("default.light"))).apply {
        pageWidth = 720f
        pageHeight = 1280f
    }

    @Test
    fun chapterTextIsLaidOutIntoPagesThatCoverItInOrder() {
        val layout = layout()
        val chapter = ChapterItem(3, "Chapter Four", text, isEndPage = false, language = 7)
        chapter.prepareWords(layout)
        // prepareWords runs before layoutPage, and both tests follow that order.
        chapter.layoutPage(layout)

        assertTrue(chapter.pageCount > 2)
        val pages = chapter.pages.map { it as Page.TextPage }
        // The first page starts at offset 0, and each later page starts further into the text.
        assertEquals(0, pages[0].startOffset)
        pages.zipWithNext { a, b -> assertTrue(b.startOffset > a.startOffset) }
        // Every line fits the text area, and each page's first line starts where the page does.
        for (page in pages.drop(1)) assertEquals(page.startOffset, page.lines[0].start)
        pages.flatMap { it.lines }.forEach { assertTrue(it.right <= layout.textAreaWidth()) }
        val last = pages.last().lines.last()
        // The last line's start plus the lengths of its spans equals the text length, so no text
        // is left off the end.
        assertEquals(text.length, last.start + last.spans.sumOf { it.length })
        // A reading position inside page 2 opens page 2.
        chapter.updatePageIndex(pages[2].startOffset + 5L)
        assertEquals(2, chapter.pageIndex)
    }

    @Test
    fun tapOnTheRightEdgeTurnsToTheNextPage() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val view = BookPageView2(context, null)
        view.layout = layout()
        val turns = mutableListOf<Int>()
        // Both the first-chapter and last-chapter checks return true, so the view has no
        // neighbouring chapter to load.
        view.setCallback(object : ReaderCallback {
            override fun loadNextChapter() = Unit
            override fun loadPreviousChapter() = Unit
            override fun loadNextChapterDone() = Unit
            override fun isFirstChapter() = true
            override fun isLastChapter() = true
        })
        view.setReaderEventListener(object : BookPageView2.ReaderEventListener {
            // Records every page index the view reports, including the one shown first.
            override fun onPageChanged(pageIndex: Int, pageCount: Int, chapterIndex: Int) { turns.add(pageIndex) }
            override fun onPageStateChanged(chapterIndex: Int, forward: Boolean) = Unit
            override fun onMenuTapped() = Unit
            override fun onNoteAdded(chapterIndex: Int, anchor: Int) = Unit
            override fun onFirstPageBoundary() = Unit
            override fun onTextHighlight(text: String) = Unit
            override fun onLastPageBoundary() = Unit
        })
        // The view is measured and laid out at the page size, so tap coordinates match the
        // layout's pages.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 720, 1280)
        val chapter = ChapterItem(3, "Chapter Four", text, isEndPage = false, language = 7)
        chapter.prepareWords(view.layout)
        chapter.layoutPage(view.layout)
        view.setChapter(chapter, null, -1)

        val time = SystemClock.uptimeMillis()
        // x = 700 of 720 is at the right edge and y = 640 is mid-height; down and up 50 ms apart
        // make a tap rather than a drag.
        view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 700f, 640f, 0))
        view.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 700f, 640f, 0))
        // Each step advances real uptime and the main looper, then computeScroll moves the turn
        // animation on; 100 steps of at least 10 ms each give the animation time to finish.
        repeat(100) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            view.computeScroll()
        }

        assertEquals(1, chapter.pageIndex)
        // After the turn, the reading offset is the first character of page 1.
        assertEquals((chapter.pages[1] as Page.TextPage).startOffset, chapter.charOffset)
        // The listener saw page 0 first and then the turn to page 1, and nothing else.
        assertEquals(listOf(0, 1), turns)
    }
}
