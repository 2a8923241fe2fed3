/*
 * Exercises book 101's detail screen, opened by its deep link, and the screens reached from it,
 * checking each against server.data. detail() launches the link, waits until the book's name shows
 * and returns the activity with its one BookDetailFragment. clickTo feeds a click type straight to
 * BookDetailItemClickListener and follows the activity that starts. Taps are pressed through the
 * view's parent, and finger asserts a 40-pixel minimum. Tests that like, write, or add to the
 * library first sign in with their own device id. Report tests count entries in
 * server.data.reports, which every test of the class shares.
 */
package app.framework.common.ui.bookdetail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.framework.common.ui.comment.dialog.CommentReportDialog
import app.framework.common.ui.share.ShareDialogFragment
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.web.ExternalWebActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.AppDriver
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.comment.CommentFragment
import app.framework.common.ui.bookdetail.index.BookIndexActivity
import app.framework.common.ui.bookdetail.index.BookIndexFragment
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import app.framework.common.ui.download.ChapterDownloadActivity
import androidx.core.view.children
import com.noveldawn.app.R
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import io.reactivex.schedulers.Schedulers

/**
 * The book page as a link opens it, its share and report, and the screens its clicks lead to: the
 * index, top fans and the book's comments (liked and reported there), each filled from the API
 * stand-in's data set.
 */
class DetailScreensTest : AppDriver() {
    private val link = "noveldawn://navigation/novel/101"
    /**
     * A getter, so each use reads server.data afresh; the !! fails the test at once if the data
     * set has no book 101.
     */
    private val book get() = server.data.book(101)!!

    /**
     * single() fails if the manager holds no BookDetailFragment or more than one. The assert
     * message carries the visible text, so a failure shows what the screen had instead of the
     * name.
     */
    private fun detail(): Pair<FragmentActivity, BookDetailFragment> {
        val activity = follow(launchMain(link)) as FragmentActivity
        val shown = waitForText(activity, book.name)
        assertTrue(shown, shown.contains(book.name))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BookDetailFragment>().single()
        return activity to fragment
    }

    /**
     * Click types used here: 10 leads to the index, 5 to the comments and 8 to the top fans. The
     * default page calls detail() and so opens a fresh book page; the comment-writing test passes
     * its open page to come back to the same one.
     */
    private fun clickTo(clickType: Int, text: String, page: Pair<FragmentActivity, BookDetailFragment> = detail()): FragmentActivity {
        val (activity, fragment) = page
        BookDetailItemClickListener(fragment).onClick(clickType, null, null, null)
        // Lets the click's queued work run, so the started activity is there to follow.
        idle(1000)
        val next = follow(activity) as FragmentActivity
        val shown = waitForText(next, text)
        assertTrue(shown, shown.contains(text))
        return next
    }

    /** A finger's tap on [view]: it must be shown with a size, and its parent routes the touch to it. */
    private fun tap(view: View) {
        // isShown needs every ancestor visible as well, so a view inside a hidden container fails
        // here even when its own visibility is VISIBLE.
        assertTrue("$view is not shown", view.isShown && view.width > 0 && view.height > 0)
        press(view.parent as View, view, 50)
    }

    /** Each test's Application initializes WorkManager again. */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun signIn(device: String) {
        // blockingGet waits on the test thread for the io-scheduled sign-in. The device string
        // gives each test its own account. The first argument is the current time.
        RepositoryProvider.getAuthRepository().loginWithUUID(System.currentTimeMillis(), device).subscribeOn(Schedulers.io()).blockingGet()
        // Then waits until getStoreState() leaves 0 before the test goes on.
        waitFor { RepositoryProvider.getStoreState() != 0 }
    }

    @Test
    fun bookPageFromItsLink() {
        // The author's name stands under the title.
        val activity = detail().first
        val shown = waitForText(activity, book.author)
        assertTrue(shown, shown.contains(book.author))
        // A tap on it opens the author's page in the web screen.
        tap(finger(activity.requireViewById(R.id.book_detail_author)))
        // The class of the followed activity shows the author tap opened the web screen.
        assertEquals(ExternalWebActivity::class.java, follow(activity).javaClass)
    }

    /** [view], once it is checked to be a finger's size: about 40dp or more each way. */
    private fun finger(view: View) = view.also { assertTrue("${it.width}x${it.height}", it.width >= 40 && it.height >= 40) }

    @Test
    fun shareShowsTheBooksTitleAndLink() {
        val (activity, fragment) = detail()
        tap(activity.requireViewById(R.id.book_detail_share))
        // The sheet is added to the fragment's child manager under this tag; waiting lets it
        // attach before the cast below.
        waitFor { fragment.childFragmentManager.findFragmentByTag("ShareDialogFragment") != null }
        val share = fragment.childFragmentManager.findFragmentByTag("ShareDialogFragment") as ShareDialogFragment
        assertEquals(book.name, share.title)
        assertTrue(share.link, share.link.endsWith("share/${book.id}"))
        // The Facebook and cancel buttons are only measured, not tapped, so the sheet stays open
        // for the More apps step.
        listOf(R.id.btn_fb, R.id.cancel_button).forEach { finger(share.requireView().requireViewById(it)) }
        // More apps hands the link to the system's chooser and closes the sheet.
        tap(finger(share.requireView().requireViewById(R.id.btn_others)))
        // A chooser intent carries the real share intent as EXTRA_INTENT; its EXTRA_TEXT must be
        // the very link the sheet shows.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(share.link, sent.getStringExtra(Intent.EXTRA_TEXT))
        // A dialog already gone (null) also counts as closed here.
        assertFalse(share.dialog?.isShowing == true)
    }

    @Test
    fun toolbarReportListsItsReasonsAndSendsThePickedOne() {
        val (activity, fragment) = detail()
        tap(activity.requireViewById(R.id.book_detail_report))
        // reportDialog is the fragment's own field; its view is non-null only once the dialog is
        // created.
        waitFor { fragment.reportDialog?.view != null }
        val reasons = fragment.reportDialog!!
        assertTrue(visibleText(reasons.requireView()), visibleText(reasons.requireView()).contains("Copyright infringement"))
        // Other opens a second dialog, BookReportDialog, in the reasons dialog's child fragment
        // manager.
        tap(reasons.requireView().requireViewById(R.id.report_other))
        idle(1000)
        val other = reasons.childFragmentManager.fragments.filterIsInstance<BookReportDialog>().single().requireView()
        // The radio is checked directly rather than tapped; then send is clicked.
        other.requireViewById<RadioButton>(R.id.book_report_type2).isChecked = true
        other.requireViewById<View>(R.id.report_button).performClick()
        waitFor { server.data.reports.any { it["book_id"] == book.id } }
        // mapNotNull skips reports with no book_id, so comment reports stay out of this list, and
        // exactly one book report is expected.
        assertEquals(listOf(book.id), server.data.reports.mapNotNull { it["book_id"] })
    }

    @Test
    fun toolbarReportSendsTheReasonTypedUnderOther() {
        // Book 102, whose report is taken away after: the test above counts every book report.
        val salt = server.data.book(102)!!
        val activity = follow(launchMain("noveldawn://navigation/novel/102")) as FragmentActivity
        waitForText(activity, salt.name)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BookDetailFragment>().single()
        tap(activity.requireViewById(R.id.book_detail_report))
        waitFor { fragment.reportDialog?.view != null }
        tap(fragment.reportDialog!!.requireView().requireViewById(R.id.report_other))
        idle(1000)
        val other = fragment.reportDialog!!.childFragmentManager.fragments.filterIsInstance<BookReportDialog>().single().requireView()
        // Type 5 is the choice whose typed words are sent: the assertion below expects the
        // report's type field to hold the text itself.
        other.requireViewById<RadioButton>(R.id.report_dia_type5).isChecked = true
        other.requireViewById<TextView>(R.id.report_dia_txt_other_issue).text = "Chapters are out of order"
        other.requireViewById<View>(R.id.report_button).performClick()
        waitFor { server.data.reports.any { it["book_id"] == salt.id } }
        assertEquals(listOf("Chapters are out of order"), server.data.reports.filter { it["book_id"] == salt.id }.map { it["type"] })
        server.data.reports.removeAll { it["book_id"] == salt.id }
    }

    @Test
    fun indexListsTheBooksChapters() {
        // Click type 10 opens the index; chapter 4's title showing means the chapter list loaded.
        clickTo(10, "Chapter 4: The Ferryman")
    }

    @Test
    fun indexTurnedSidewaysStillShowsOneList() {
        val index = clickTo(10, "Chapter 4: The Ferryman")
        // The phone turns: the screen is made again from the state it saved.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(index, it) }
        // setup(state) hands the saved bundle to the new activity, so the fragments restored from
        // it and any the activity adds itself both land in its manager.
        val turned = Robolectric.buildActivity(BookIndexActivity::class.java, index.intent).setup(state)
        idle(1000)
        // Exactly one index fragment: a restore that also added a fresh one would leave two lists.
        assertEquals(1, turned.get().supportFragmentManager.fragments.filterIsInstance<BookIndexFragment>().size)
        turned.pause().stop().destroy()
    }

    @Test
    fun commentSectionLeadsToTheComments() {
        val (activity, _) = detail()
        val list = activity.requireViewById<RecyclerView>(R.id.book_detail_list)
        var entrance: View? = null
        // Rows not in view have no views, so each position is scrolled in and the view with id
        // hint is looked for; its parent is what gets clicked.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idle(200)
            // continue goes on while no hint is found; break stops at the first one. The !! below
            // fails if none was found.
            entrance = list.findViewById<View>(R.id.hint)?.parent as View? ?: continue
            break
        }
        entrance!!.performClick()
        idle(1000)
        val shown = waitForText(follow(activity), "the lanterns are so eerie")
        assertTrue(shown, shown.contains("the lanterns are so eerie"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun commentIsLikedAndReported() {
        signIn("detail-like-test")
        val screen = clickTo(5, "the lanterns are so eerie")
        // The first comment server.data holds for book 101; the like and the report are checked
        // against its likers and id.
        val seeded = server.data.comments.first { it.bookId == book.id }
        val rows = screen.requireViewById<RecyclerView>(R.id.comment_list_rv)
        // A lambda, so each call looks the row up again; the list may rebind or replace row views
        // after the like.
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }.first { visibleText(it).contains("lanterns") } }
        tap(row().requireViewById(R.id.comment_item_like_num))
        // Waits for both the server to record the like and the row to show a count of 1.
        waitFor { seeded.likers.isNotEmpty() && row().requireViewById<TextView>(R.id.comment_item_like_num).text.toString() == "1" }
        assertEquals(1, seeded.likers.size)
        assertEquals("1", row().requireViewById<TextView>(R.id.comment_item_like_num).text.toString())
        tap(row().requireViewById(R.id.comment_more))
        // The more menu lies wholly inside the window, its report entry at a finger's size.
        screen.window.decorView.findViewById<View>(R.id.tooltips_report)!!.let { entry ->
            val at = IntArray(2).also { entry.getLocationInWindow(it) }
            // at[0] is the left edge in window coordinates; a left edge at or past 0 and a right
            // edge within the decor view's width mean nothing is cut off sideways.
            assertTrue("${at.toList()} ${entry.width}x${entry.height}", at[0] >= 0 && at[0] + entry.width <= screen.window.decorView.width && entry.height >= 40)
        }
        tap(screen.window.decorView.findViewById(R.id.tooltips_report)!!)
        val comments = screen.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single()
        // The report dialog lives in CommentFragment's child fragment manager.
        val report = comments.childFragmentManager.fragments.filterIsInstance<CommentReportDialog>().single().requireView()
        // Each reason names itself; the one tapped is the one sent.
        val reasons = listOf(R.id.comment_report_type1, R.id.comment_report_type2, R.id.comment_report_type3, R.id.comment_report_type4)
        assertTrue(reasons.all { report.requireViewById<RadioButton>(it).text.isNotBlank() })
        tap(report.requireViewById(R.id.comment_report_type2))
        assertTrue(report.requireViewById<RadioButton>(R.id.comment_report_type2).isChecked)
        tap(report.requireViewById(R.id.btn_report))
        waitFor { server.data.reports.any { it["comment_id"] == seeded.id } }
        assertEquals(listOf(seeded.id), server.data.reports.mapNotNull { it["comment_id"] })
        // complaint_type 2 matches comment_report_type2, the reason tapped.
        assertEquals(listOf(2), server.data.reports.filter { it["comment_id"] == seeded.id }.map { it["complaint_type"] })
    }

    @Test
    fun topFansListsTheBooksCommenters() {
        signIn("detail-top-fans")
        // The fans screen must list the nick of book 101's first comment.
        val fans = clickTo(8, server.data.comments.first { it.bookId == book.id }.nick)
        // Send gift opens the gift dialog.
        tap(finger(fans.requireViewById(R.id.send_gift)))
        // The gift dialog is a child of one of the screen's fragments, so the search goes one
        // level down.
        assertTrue(fans.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is GiftsPackVoteFragmentDialog })
    }

    @Test
    fun commentWrittenOnTheCommentScreenIsListed() {
        signIn("detail-test")
        val page = detail()
        val screen = clickTo(5, "the lanterns are so eerie", page)
        tap(screen.requireViewById(R.id.add_comment))
        val comments = screen.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single()
        val edit = (comments.childFragmentManager.findFragmentByTag("CommentDialogFragment") as CommentDialogFragment).binding
        // The sheet's close button and Submit show at a finger's size, Submit with its word.
        for (button in listOf(edit.commentEditClose, edit.commentEditSubmit)) assertTrue("${button.width}x${button.height}", button.isShown && button.width >= 40 && button.height >= 40)
        assertEquals("Submit", edit.commentEditSubmit.text.toString())
        // Stars and text are set on the sheet's views directly, then Submit is clicked.
        edit.scoreView.getStarView().rating = 5f
        edit.commentEditInput.setText("The ferryman chapter gave me chills.")
        edit.commentEditSubmit.performClick()
        // The server must hold the comment before the list is opened again.
        waitFor { server.data.comments.any { it.content == "The ferryman chapter gave me chills." } }
        // Reopens the comments from the same book page; the new text showing proves the list comes
        // back with it.
        clickTo(5, "The ferryman chapter gave me chills.", page)
    }

    /** The comment sheet, made again as a turn of the phone makes it, no longer sets the stars of the sheet it replaced. */
    @Test
    fun aCommentSheetMadeAgainLeavesTheOldSheetsStarsAlone() {
        signIn("detail-score-turn")
        val (activity, fragment) = detail()
        BookDetailItemClickListener(fragment).onClick(5, null, null, null)
        idle(1000)
        // The started intent is taken by hand so the screen gets a controller, which recreate()
        // and the teardown in finally need.
        val intent = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup()
        try {
            waitForText(screen.get(), "the lanterns are so eerie")
            tap(screen.get().requireViewById(R.id.add_comment))
            val sheet = { screen.get().supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single()
                .childFragmentManager.findFragmentByTag("CommentDialogFragment") as CommentDialogFragment }
            val old = sheet().binding.scoreView
            old.getStarView().rating = 4f
            screen.recreate()
            idle(1000)
            // Identity check: after recreate the restored sheet must have a new score view.
            assertTrue(sheet().binding.scoreView !== old)
            // The new sheet asks for the reader's score (0); only its own stars take it.
            assertEquals(4f, old.getStarView().rating, 0f)
        } finally { screen.pause().stop().destroy() }
    }

    @Test
    fun bottomBarAddsTheBookToTheLibraryAndOpensItsDownload() {
        signIn("detail-bottom-bar")
        val (activity, fragment) = detail()
        // The fresh account starts without the book in its library; the tap must turn isLoaded
        // true.
        assertFalse(fragment.isLoaded)
        tap(activity.requireViewById(R.id.cl_add_library))
        waitFor { fragment.isLoaded }
        assertTrue(fragment.isLoaded)
        tap(activity.requireViewById(R.id.book_detail_download))
        val download = follow(activity)
        assertEquals(ChapterDownloadActivity::class.java, download.javaClass)
        // 0 is the default, so a missing book_id extra fails this check.
        assertEquals(book.id, download.intent.getIntExtra("book_id", 0))
    }

    @Test
    fun commentsSortSwitchPicksTheLatest() {
        val screen = clickTo(5, "the lanterns are so eerie")
        val sort = screen.requireViewById<TextView>(R.id.comments_size)
        // The sort label starts on the liked order.
        assertEquals(screen.getString(R.string.comment_liked), sort.text.toString())
        tap(screen.requireViewById(R.id.sort_right_ll))
        val latest = screen.getString(R.string.comment_latest)
        // The latest entry is found by its text among all shown views, leaving out the sort label
        // itself.
        val entry = views(screen.window.decorView).first { it is TextView && it !== sort && it.text.toString() == latest && it.isShown }
        tap(entry)
        // The label switching to latest shows the pick took effect; the seeded comment must still
        // be listed after the reload.
        assertEquals(latest, sort.text.toString())
        val shown = waitForText(screen, "the lanterns are so eerie")
        assertTrue(shown, shown.contains("the lanterns are so eerie"))
    }

    @Test
    fun indexDownloadsTheBookAndGoesBack() {
        signIn("detail-index")
        val index = clickTo(10, "Chapter 4: The Ferryman")
        tap(index.requireViewById(R.id.download_book))
        val download = follow(index)
        assertEquals(ChapterDownloadActivity::class.java, download.javaClass)
        // After the download screen starts, the index's own back button must still finish it.
        tap(index.requireViewById(R.id.index_left_back))
        assertTrue(index.isFinishing)
    }

    /** One frame of [activity]'s window, drawn as the screen draws it: the intro sets its folded or unfolded text there. */
    private fun frame(activity: FragmentActivity) = activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(fontScale = 1.3f)
    fun introInLargeTextUnfoldsWithItsFoldWordOnALineOfItsOwn() {
        // In the largest text size the book's intro runs past the two lines it folds to.
        val (activity, _) = detail()
        val intro = activity.requireViewById<FolderTextView>(R.id.book_detail_desc)
        frame(activity)
        // buildLayout lays out the whole intro at the view's width. More lines than foldLine means
        // it must fold, and the folded text then ends in an ellipsis, a space and the unfold word.
        assertTrue("${intro.buildLayout(book.intro)?.lineCount} lines: ${intro.text}", intro.buildLayout(book.intro)!!.lineCount > intro.foldLine && intro.text.endsWith("... " + intro.unFoldText))
        // The tap unfolds the intro; the next frame draws the new text.
        tap(intro)
        frame(activity)
        // Unfolded, the whole intro shows and the fold word stands on a line of its own under it.
        assertEquals(book.intro + "\n" + intro.foldText, intro.text.toString())
    }

    /**
     * A lazy, depth-first walk over root and all its descendants, root first, so first() in the
     * sort test stops at the first match.
     */
    private fun views(root: View): Sequence<View> = sequenceOf(root) + ((root as? android.view.ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())
}
