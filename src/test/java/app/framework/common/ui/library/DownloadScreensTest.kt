package app.framework.common.ui.library

import android.app.Activity
import android.app.NotificationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import app.framework.common.AppDriver
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.dialog.NormalDialog
import app.work.WorkScheduler
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.noveldawn.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URI

/**
 * Downloads: free chapters from the book page (the notification's bar counts them; with no connection the work waits
 * to be retried), and the download manager reached from the library.
 */
class DownloadScreensTest : AppDriver() {
    /**
     * The cast to the data-layer class exposes its providers and getDownloadedChapterIds, which
     * the tests read as each download's result.
     */
    private val books get() = RepositoryProvider.getBookRepository() as BookDataRepository

    /** The app's database and cache outlive the test: its downloads and every reader's shelf rows are removed. */
    @After
    fun clearDownloads() {
        // Releases the WorkManager instance so that the next test's Application can initialize its
        // own.
        WorkManagerImpl.setDelegate(null)
        val shelfRows = books.providers.localProvider.databaseHolder.database.bookShelfDao()
        server.data.books.forEach { book -> books.cancelOrder(book.id); (server.data.users.keys + 0).forEach { shelfRows.deleteBook(it, book.id) } }
    }

    /** The download screen of book 104 with its range "Next 3 chapters" (its three free chapters) picked. */
    private fun pickNextThreeChaptersOf104(): Activity {
        // Waiting for the book's title makes sure the book page has loaded before its download
        // button is clicked.
        val detail = follow(launchMain("noveldawn://navigation/novel/104"))
        waitForText(detail, "Iron Orchard")
        detail.findViewById<View>(R.id.book_detail_download)!!.performClick()
        val screen = follow(detail)
        waitForText(screen, "Next 3 chapters")
        val ranges = screen.findViewById<RecyclerView>(R.id.download_list_view)!!
        // A 50 ms press through the list on the row at child index 2 selects that range as a
        // finger would.
        press(ranges, ranges.getChildAt(2), 50)
        return screen
    }

    @Test
    fun freeChaptersDownloadFromTheBookPage() {
        val screen = pickNextThreeChaptersOf104()
        screen.findViewById<View>(R.id.chapter_download_unlock)!!.performClick()
        // The three free chapters are written; the paid ones after them are not offered for nothing.
        waitFor(15_000) { books.getDownloadedChapterIds(104).size == 3 }
        assertEquals(listOf(1, 2, 3), books.getDownloadedChapterIds(104).sorted())
        // The notification posted under the book's id moved its bar on past the first chapter to 3 of 3.
        val notification = shadowOf(screen.getSystemService(NotificationManager::class.java)).getNotification(104)!!
        // bigContentView is a RemoteViews; applying it into a throwaway FrameLayout inflates real
        // views, so the bar's progress and max can be read.
        val bar = notification.bigContentView.apply(screen, FrameLayout(screen)).findViewById<ProgressBar>(R.id.book_download_progress)!!
        assertEquals("3 of 3", "${bar.progress} of ${bar.max}")
    }

    @Test
    fun downloadThatCannotReachTheServerIsRetried() {
        val screen = pickNextThreeChaptersOf104()
        // The stand-in goes down before the download starts: the worker's first requests find no connection.
        val port = URI(server.data.baseUrl).port
        server.stop()
        // Reads the unique work's single WorkInfo afresh on each call; it is null while no such
        // work exists.
        val work = { WorkScheduler.workManager.getWorkInfosForUniqueWork("DownloadChaptersWorkerNovelCat").get().singleOrNull() }
        val info = try {
            screen.findViewById<View>(R.id.chapter_download_unlock)!!.performClick()
            // Waits until one attempt has run and the work has left RUNNING. A worker's retry
            // result sends it back to ENQUEUED.
            waitFor(15_000) { work()?.let { it.runAttemptCount > 0 && it.state != WorkInfo.State.RUNNING } == true }
            work()!!
        } finally {
            // Cancelling before the restart keeps the retried work from downloading once the
            // server is back; result.get() blocks until the cancel is applied.
            WorkScheduler.workManager.cancelUniqueWork("DownloadChaptersWorkerNovelCat").result.get()
            server.start(port)
        }
        // Putting the state and the count into one string makes a failure show both, e.g.
        // "SUCCEEDED after 1 run".
        assertEquals("ENQUEUED after 1 run", "${info.state} after ${info.runAttemptCount} run")
    }

    @Test
    fun shelfBookDownloadsFromItsInfoDialogAndTheManagerDeletesIt() {
        signInDevice()
        (RepositoryProvider.getBookShelfRepository() as BookShelfDataRepository).addToLibrary(102).blockingAwait()
        val main = launchMain("noveldawn://navigation?tab=bookshelf")
        // LibraryFragment is searched for among the activity's fragments and their children, and
        // exactly one must exist.
        val library = (main as FragmentActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<LibraryFragment>().single()
        waitFor(15_000) { library.mAdapter.data.any { it.bookShelf.bookId == 102 } }
        val shelf = library.mBinding.shelfList
        // A 1000 ms press is a long press, which opens the info dialog tagged
        // LibraryBooInfoDialog.
        press(shelf, (0 until shelf.childCount).map { shelf.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_shelf_name)?.text == "Salt and Starlight" }, 1000)
        (library.childFragmentManager.findFragmentByTag("LibraryBooInfoDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.action_download)!!.performClick()
        waitFor(15_000) { books.getDownloadedChapterIds(102).size == 3 }
        assertEquals(listOf(1, 2, 3), books.getDownloadedChapterIds(102).sorted())

        library.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_more).actionView!!.performClick()
        idle(1000)
        (library.childFragmentManager.findFragmentByTag("LibraryMoreDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.lib_download_list)!!.performClick()
        val manager = follow(main) as FragmentActivity
        val rows = manager.findViewById<RecyclerView>(R.id.download_list)!!
        // Waits for the finished count before comparing the row's whole text: title, "Romance" and
        // the count, one per line.
        waitFor(15_000) { "3 chapters downloaded" in visibleText(rows) }
        assertTrue(visibleText(rows), "Salt and Starlight\nRomance\n3 chapters downloaded" in visibleText(rows))
        manager.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.download_manager_edit, 0)
        press(rows, rows.getChildAt(0), 50)
        manager.findViewById<View>(R.id.task_delete)!!.performClick()
        idle(1000)
        // The confirmation NormalDialog is a child of one of the screen's fragments; its positive
        // button confirms the delete.
        manager.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<NormalDialog>().single()
            .requireView().findViewById<View>(R.id.positive)!!.performClick()
        // Both the chapter ids and the row must be gone, since the deletion and the list refresh
        // may land at different times.
        waitFor(15_000) { books.getDownloadedChapterIds(102).isEmpty() && "Salt and Starlight" !in visibleText(rows) }
        assertTrue(books.getDownloadedChapterIds(102).isEmpty())
        assertTrue(visibleText(rows), "Salt and Starlight" !in visibleText(rows))
    }
}
