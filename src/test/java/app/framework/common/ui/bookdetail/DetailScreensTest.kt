package app.framework.common.ui.bookdetail

import androidx.fragment.app.FragmentActivity
import app.framework.common.AppDriver
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The book page as a link opens it, and the screens its clicks lead to: the index, top fans and
 * the book's comments, each filled from the API stand-in's data set.
 */
class DetailScreensTest : AppDriver() {
    private val link = "noveldawn://navigation/novel/101"

    private fun detail(): Pair<FragmentActivity, BookDetailFragment> {
        val activity = follow(launchMain(link)) as FragmentActivity
        val shown = waitForText(activity, "Fantasy")
        assertTrue(shown, shown.contains("Fantasy"))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BookDetailFragment>().single()
        return activity to fragment
    }

    private fun clickTo(clickType: Int, text: String) {
        val (activity, fragment) = detail()
        BookDetailItemClickListener(fragment).onClick(clickType, null, null, null)
        idle(1000)
        val next = follow(activity)
        val shown = waitForText(next, text)
        assertTrue(shown, shown.contains(text))
    }

    /** Each test's Application initializes WorkManager again. */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun bookPageFromItsLink() {
        detail()
    }

    @Test
    fun indexListsTheBooksChapters() = clickTo(10, "Chapter 4: The Ferryman")

    @Test
    fun commentsOfTheBook() = clickTo(5, "the lanterns are so eerie")
}
