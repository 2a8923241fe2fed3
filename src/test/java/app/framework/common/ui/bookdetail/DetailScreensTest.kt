package app.framework.common.ui.bookdetail

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.AppDriver
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.comment.CommentFragment
import com.noveldawn.app.R
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import io.reactivex.schedulers.Schedulers

/**
 * The book page as a link opens it, and the screens its clicks lead to: the index, top fans and
 * the book's comments, each filled from the API stand-in's data set.
 */
class DetailScreensTest : AppDriver() {
    private val link = "noveldawn://navigation/novel/101"
    private val book get() = server.data.book(101)!!

    private fun detail(): Pair<FragmentActivity, BookDetailFragment> {
        val activity = follow(launchMain(link)) as FragmentActivity
        val shown = waitForText(activity, book.name)
        assertTrue(shown, shown.contains(book.name))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BookDetailFragment>().single()
        return activity to fragment
    }

    private fun clickTo(clickType: Int, text: String, page: Pair<FragmentActivity, BookDetailFragment> = detail()): FragmentActivity {
        val (activity, fragment) = page
        BookDetailItemClickListener(fragment).onClick(clickType, null, null, null)
        idle(1000)
        val next = follow(activity) as FragmentActivity
        val shown = waitForText(next, text)
        assertTrue(shown, shown.contains(text))
        return next
    }

    /** Each test's Application initializes WorkManager again. */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun bookPageFromItsLink() {
        val activity = detail().first
        val list = activity.requireViewById<RecyclerView>(R.id.book_detail_list)
        // The author stands in the copyright row at the end of the page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val shown = waitForText(activity, book.author)
        assertTrue(shown, shown.contains(book.author))
    }

    @Test
    fun indexListsTheBooksChapters() {
        clickTo(10, "Chapter 4: The Ferryman")
    }

    @Test
    fun commentsOfTheBook() {
        clickTo(5, "the lanterns are so eerie")
    }

    @Test
    fun topFansListsTheBooksCommenters() {
        clickTo(8, server.data.comments.first { it.bookId == book.id }.nick)
    }

    @Test
    fun commentWrittenOnTheCommentScreenIsListed() {
        RepositoryProvider.getAuthRepository().loginWithUUID(System.currentTimeMillis(), "detail-test").subscribeOn(Schedulers.io()).blockingGet()
        repeat(50) { if (RepositoryProvider.getStoreState() == 0) { Thread.sleep(50); idle(100) } }
        val page = detail()
        val screen = clickTo(5, "the lanterns are so eerie", page)
        screen.requireViewById<View>(R.id.add_comment).performClick()
        idle(1000)
        val comments = screen.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single()
        val edit = (comments.childFragmentManager.findFragmentByTag("CommentDialogFragment") as CommentDialogFragment).binding
        edit.scoreView.getStarView().rating = 5f
        edit.commentEditInput.setText("The ferryman chapter gave me chills.")
        edit.commentEditSubmit.performClick()
        idle(2000)
        clickTo(5, "The ferryman chapter gave me chills.", page)
    }
}
