package app.framework.common.ui.library

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import app.framework.common.AppDriver
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.BookDetailFragment
import app.framework.common.ui.library.dialog.LibraryRecommendDialog
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.reader.ReaderFragment
import app.ui.binding.LibraryDialogBinding
import androidx.recyclerview.widget.RecyclerView
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.noveldawn.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import io.reactivex.plugins.RxJavaPlugins

/** The bookshelf tab, reading history and downloads, opened as the app opens them and filled from the API stand-in. */
class LibraryScreensTest : AppDriver() {
    private val shelf get() = RepositoryProvider.getBookShelfRepository() as BookShelfDataRepository

    /** The shelf is the device's reader's, as after the first start. */
    @Before
    fun signInFirst() = signInDevice()

    /** Each test's Application initializes WorkManager again; the server keeps no shelf or history of an earlier test. */
    @After
    fun releaseWorkManager() {
        WorkManagerImpl.setDelegate(null)
        server.data.users.values.forEach { it.shelf.clear(); it.readLog.clear() }
        // The app's database outlives the test: its shelf (folders are book 0) is emptied.
        val shelfRows = (RepositoryProvider.getBookRepository() as BookDataRepository).providers.localProvider.databaseHolder.database.bookShelfDao()
        (listOf(0) + server.data.books.map { it.id }).forEach { shelfRows.deleteBook(RepositoryProvider.getStoreState(), it) }
    }

    /** The bookshelf tab with [books] added, once it shows the last of them. */
    private fun library(vararg books: Pair<Int, String>): Pair<Activity, LibraryFragment> {
        books.forEach { shelf.addToLibrary(it.first).blockingAwait() }
        val activity = launchMain("noveldawn://navigation?tab=bookshelf")
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<LibraryFragment>().single()
        // The shelf's own rows: an empty shelf lists recommended books, whose titles would match too.
        waitFor { fragment.mAdapter.data.any { it.bookShelf.bookId == books.last().first } }
        val shown = waitForText(activity, books.last().second)
        assertTrue(shown, fragment.mAdapter.data.any { it.bookShelf.bookId == books.last().first } && shown.contains(books.last().second))
        return activity to fragment
    }

    /** A finger's tap on [view], which must be shown, with a size, to be tapped. */
    private fun tap(view: View) {
        assertTrue("${view.resources.getResourceEntryName(view.id)}: ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0)
        press(view.parent as View, view, 50)
    }

    /** The toolbar's more menu, and in its dialog the option [option], each tapped. */
    private fun chooseInMoreMenu(fragment: LibraryFragment, option: Int) {
        tap(fragment.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_more).actionView!!)
        val dialog = fragment.childFragmentManager.findFragmentByTag("LibraryMoreDialog") as DialogFragment
        val choice = dialog.requireView().findViewById<RadioButton>(option)!!
        assertTrue(choice.text.isNotEmpty())
        tap(choice)
    }

    /** Signs in by the code the stand-in mailed, as the email login screen does. */
    private fun signIn(email: String) {
        RepositoryProvider.getAuthRepository().emailCodeLogin(email, server.data.sendEmailCode(email)).blockingGet()
        val deadline = System.currentTimeMillis() + 10_000
        while (RepositoryProvider.getStoreState() <= 0 && System.currentTimeMillis() < deadline) { Thread.sleep(50); idle(100) }
    }

    @Test
    fun bookshelfTabListsTheBooksAddedFromTheServer() {
        val (activity, fragment) = library(102 to "Salt and Starlight")
        // The toolbar names the tab; its navigation button leads to the store.
        val toolbar = fragment.mBinding.toolbar
        assertEquals("Library", toolbar.title.toString())
        val toStore = ArrayList<View>().also { toolbar.findViewsWithText(it, "Go to the store", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        assertTrue("${toStore.width}x${toStore.height}", toStore.isShown && toStore.width >= 40 && toStore.height >= 40)
        press(toolbar, toStore, 50)
        idle(1000)
        val main = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("MainFragment")!!
        assertFalse(main.childFragmentManager.findFragmentById(R.id.main_home_container) is LibraryFragment)
    }

    @Test
    fun theFirstShelfExplainsALongPressAndATapClosesTheTip() {
        // The tip shows once: an earlier test's shelf may have shown it already.
        (RepositoryProvider.getSystemRepository() as com.elritix.data.SystemDataRepository).dataSources.cache.putBoolean("show_library_long_click_guide", false)
        val (activity, _) = library(103 to "The Quiet Archive")
        // The first book is highlighted over the dimmed shelf, with a tip that says what a long press does.
        val decor = activity.window.decorView as android.view.ViewGroup
        val layer = { (0 until decor.childCount).map { decor.getChildAt(it) }.lastOrNull { it is group.deny.highlight.HighlightImpl.Layer } }
        waitFor { layer() != null }
        val tip = visibleText(layer()!!)
        assertTrue(tip, "Press and hold a book" in tip)
        press(decor, layer()!!, 50)
        assertTrue(layer() == null)
    }

    @Test
    fun bookshelfLinkReachesTheRunningAppSignedIn() {
        signIn("june@example.com")
        val errors = ArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val activity = launchMain() as MainActivity
            activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("noveldawn://navigation/home?tab=bookshelf")))
            idle(3000)
            val main = activity.supportFragmentManager.findFragmentByTag("MainFragment")!!
            assertTrue(main.childFragmentManager.findFragmentById(R.id.main_home_container) is LibraryFragment)
            assertTrue(errors.toString(), errors.isEmpty())
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
    }

    @Test
    fun emptyShelfShowsItsActionAndItsRecommendedBooksOpenTheirPages() {
        val best = server.data.books.maxBy { it.score }.name
        val main = launchMain("noveldawn://navigation?tab=bookshelf")
        val shown = waitForText(main, best)
        assertTrue(shown, shown.contains(best))
        val action = main.findViewById<TextView>(R.id.state_empty_action)!!
        assertTrue("${action.height} '${action.text}'", action.isShown && action.height > 0 && action.text.isNotEmpty())
        // The recommended books lie side by side: the first, tapped, opens its book page.
        val books = main.findViewById<RecyclerView>(R.id.state_empty_recommend)!!
        val first = books.getChildAt(0)
        val name = visibleText(first).trim()
        assertTrue("${first.width}x${first.height} '$name'", first.height > 0 && name.isNotEmpty())
        press(books, first, 50)
        val page = follow(main)
        assertEquals(BookDetailActivity::class.java, page.javaClass)
        assertTrue(waitForText(page, name).contains(name))
    }

    /** The first start's recommended books, shown over the shelf, come back once when the phone turns the screen. */
    @Test
    fun recommendDialogShowsAgainWhenTheScreenIsMadeAgain() {
        shelf.addToLibrary(102).blockingAwait()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("noveldawn://navigation?tab=bookshelf"))
        val screen = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        try {
            idle(1000)
            screen.get().findViewById<View>(R.id.privacy_agree)?.performClick()
            val dialogs = { screen.get().supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<LibraryFragment>().flatMap { it.childFragmentManager.fragments }.filterIsInstance<LibraryRecommendDialog>() }
            val best = server.data.books.maxBy { it.score }.name
            val shows = { dialogs().singleOrNull()?.view?.let { visibleText(it) }.orEmpty() }
            waitFor { best in shows() }
            assertTrue(shows(), best in shows())
            screen.recreate()
            waitFor { best in shows() }
            assertTrue(dialogs().toString(), best in shows())
        } finally {
            // As launchMain does, the device sign-in the screen queued ends before the next test.
            waitFor { app.work.WorkScheduler.workManager.getWorkInfosForUniqueWork("UuidLoginWorker").get().all { it.state.isFinished } }
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun sortByRecentReadingPutsTheBookReadLastFirst() {
        // The Quiet Archive, shown first as added last, is a book that no test reads.
        val (activity, fragment) = library(104 to "Iron Orchard", 103 to "The Quiet Archive")
        RepositoryProvider.getBookRepository().saveProgress(104, 1, "Chapter 1: First Frost", 0, null)
        // The progress is saved in the background: the shelf has it once the book shows its read time.
        waitFor { fragment.mAdapter.data.any { it.bookShelf.bookId == 104 && it.readTime > 0 } }
        chooseInMoreMenu(fragment, R.id.dialog_library_more_recent_reading)
        // The list is sorted again on the database's query thread and reaches the screen a moment later.
        val readFirst = { shown: String -> shown.indexOf("Iron Orchard") in 0 until shown.indexOf("The Quiet Archive") }
        waitFor { readFirst(visibleText(activity.window.decorView)) }
        val shown = visibleText(activity.window.decorView)
        assertTrue(shown, readFirst(shown))
    }

    @Test
    fun filterUpdatedTodayHidesBooksUpdatedBefore() {
        signIn("june@example.com")
        shelf.addToLibrary(102).blockingAwait()
        // The server's copy of the shelf carries the book's last update, long before today.
        shelf.pullCloudBookShelfAllWithResponse(2, null).blockingAwait()
        val (_, fragment) = library(102 to "Salt and Starlight")
        chooseInMoreMenu(fragment, R.id.dialog_library_more_updated_today)
        // The emptied shelf shows the server's recommendations, this book among them: only the shelf's own list counts.
        waitFor { fragment.mAdapter.data.isEmpty() }
        assertFalse(fragment.mAdapter.data.toString(), fragment.mAdapter.data.any { it.bookShelf.bookName == "Salt and Starlight" })
    }

    @Test
    fun editBarIsLeftByCancelAndDeletesTheSelectedBooksAfterAsking() {
        val (activity, fragment) = library(104 to "Iron Orchard")
        val menu = fragment.mBinding.toolbar.menu
        // Edit shows the edit bar and Cancel, which leaves it.
        tap(menu.findItem(R.id.bookshelf_manager_edit).actionView!!)
        assertTrue(fragment.mBinding.selectGroup.isShown)
        tap(menu.findItem(R.id.bookshelf_manager_cancel).actionView!!)
        assertFalse(fragment.mBinding.selectGroup.isShown)
        tap(menu.findItem(R.id.bookshelf_manager_edit).actionView!!)
        // The edit bar: select all, then delete, which asks first.
        assertEquals("Select all", fragment.mBinding.selectAll.text.toString())
        tap(fragment.mBinding.shelfSelectAll)
        tap(fragment.mBinding.shelfDelete)
        val dialog = fragment.mDeleteDialog.binding as LibraryDialogBinding
        assertEquals(activity.getString(R.string.library_delete_dialog_hint), dialog.deleteHint.text.toString())
        tap(dialog.cancelButton)
        Thread.sleep(1500)
        idle(1000)
        assertTrue(fragment.mAdapter.data.toString(), fragment.mAdapter.data.any { it.bookShelf.bookName == "Iron Orchard" })
        tap(fragment.mBinding.shelfDelete)
        tap((fragment.mDeleteDialog.binding as LibraryDialogBinding).deleteButton)
        // The emptied shelf shows the server's recommendations: only the shelf's own list counts.
        waitFor { fragment.mAdapter.data.none { it.bookShelf.bookName == "Iron Orchard" } }
        assertFalse(fragment.mAdapter.data.toString(), fragment.mAdapter.data.any { it.bookShelf.bookName == "Iron Orchard" })
    }

    @Test
    fun updateTimeSortAndUpdatedTodayFollowTheBooksOwnUpdates() {
        // The stand-in's Iron Orchard was updated after The Lantern Keeper, both long before today.
        val (_, fragment) = library(104 to "Iron Orchard", 101 to "The Lantern Keeper")
        chooseInMoreMenu(fragment, R.id.dialog_library_more_time_updated)
        waitFor { fragment.mAdapter.data.firstOrNull()?.bookShelf?.bookName == "Iron Orchard" }
        assertTrue(fragment.mAdapter.data.toString(), fragment.mAdapter.data.map { it.bookShelf.bookName }.filter { it.isNotEmpty() } == listOf("Iron Orchard", "The Lantern Keeper"))
        chooseInMoreMenu(fragment, R.id.dialog_library_more_updated_today)
        waitFor { fragment.mAdapter.data.isEmpty() }
        assertTrue(fragment.mAdapter.data.toString(), fragment.mAdapter.data.isEmpty())
    }

    @Test
    fun bookMovesIntoANewFolderFromItsInfoDialog() {
        val (_, fragment) = library(103 to "The Quiet Archive")
        val list = fragment.mBinding.shelfList
        press(list, (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_shelf_name)?.text == "The Quiet Archive" }, 1000)
        val info = fragment.childFragmentManager.findFragmentByTag("LibraryBooInfoDialog") as DialogFragment
        tap(info.requireView().findViewById<TextView>(R.id.action_move_into)!!)
        val folders = fragment.childFragmentManager.findFragmentByTag("MoveFolderDialog") as DialogFragment
        tap(folders.requireView().findViewById<View>(R.id.dialog_move_to_folder_add)!!)
        waitFor { fragment.mViewModel.mAllEntitys["New collection"]?.size == 1 }
        assertTrue(fragment.mViewModel.mAllEntitys.toString(), fragment.mViewModel.mAllEntitys["New collection"]?.single()?.bookShelf?.bookId == 103)
    }

    @Test
    fun folderOpensWithItsBooks() {
        shelf.addToLibrary(103).blockingAwait()
        shelf.moveToFolder("Favourites", setOf(103), false)
        val (_, fragment) = library(102 to "Salt and Starlight")
        openFolder(fragment, "Favourites")
        assertTrue(fragment.mBinding.bgFolderView.isShown)
        assertEquals("Favourites", fragment.mBinding.tvFolderName.text.toString())
        val book = fragment.mBinding.folderRv.getChildAt(0)
        assertTrue("${book.height} '${visibleText(book)}'", book.height > 0 && visibleText(book).contains("The Quiet Archive"))
    }

    @Test
    fun aBookInAFolderOpensInTheReader() {
        listOf(101, 103, 104).forEach { shelf.addToLibrary(it).blockingAwait() }
        shelf.moveToFolder("Favourites", setOf(101, 103, 104), false)
        val (activity, fragment) = library(102 to "Salt and Starlight")
        openFolder(fragment, "Favourites")
        // The folder's third book: the shelf itself has two rows, the folder and a book.
        val book = fragment.mBinding.folderRv.getChildAt(2)
        val name = book.findViewById<TextView>(R.id.item_shelf_name)!!.text.toString()
        press(fragment.mBinding.folderRv, book, 50)
        val reader = follow(activity) as ReaderActivity
        assertEquals(server.data.books.single { it.name == name }.id.toString(), reader.intent.getStringExtra("book_id"))
    }

    @Test
    fun folderIsRenamedFromItsTitle() {
        shelf.addToLibrary(103).blockingAwait()
        shelf.moveToFolder("Favourites", setOf(103), false)
        val (_, fragment) = library(102 to "Salt and Starlight")
        openFolder(fragment, "Favourites")
        tap(fragment.mBinding.tvFolderName)
        fragment.mBinding.etFolderName.setText("Weekend Reads")
        fragment.mBinding.bgFolderView.performClick()
        waitFor { "Weekend Reads" in visibleText(fragment.mBinding.shelfList) }
        val shown = visibleText(fragment.mBinding.shelfList)
        assertTrue(shown, "Weekend Reads" in shown && "Favourites" !in shown)
    }

    @Test
    fun bookMovesOutOfItsFolderFromItsInfoDialog() {
        // Moving out asks a guest to sign in first.
        signIn("june@example.com")
        shelf.addToLibrary(103).blockingAwait()
        shelf.moveToFolder("Favourites", setOf(103), false)
        val (_, fragment) = library(102 to "Salt and Starlight")
        openFolder(fragment, "Favourites")
        press(fragment.mBinding.folderRv, fragment.mBinding.folderRv.getChildAt(0), 1000)
        val dialog = fragment.childFragmentManager.findFragmentByTag("LibraryBooInfoDialog") as DialogFragment
        tap(dialog.requireView().findViewById<TextView>(R.id.action_book_move_out)!!)
        waitFor { "The Quiet Archive" in visibleText(fragment.mBinding.shelfList) }
        assertTrue(visibleText(fragment.mBinding.shelfList), visibleText(fragment.mBinding.shelfList).contains("The Quiet Archive"))
    }

    @Test
    fun selectAllSelectsEveryBookOfTheShelfAndItsFoldersAndASecondTapClearsThem() {
        shelf.addToLibrary(103).blockingAwait()
        shelf.moveToFolder("Favourites", setOf(103), false)
        val (_, fragment) = library(102 to "Salt and Starlight", 104 to "Iron Orchard")
        // The folder opened and closed again (a tap beside its panel) keeps its books in its list.
        openFolder(fragment, "Favourites")
        val outside = fragment.mBinding.bgFolderView
        val time = SystemClock.uptimeMillis()
        outside.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, outside.width / 2f, 10f, 0))
        outside.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, outside.width / 2f, 10f, 0))
        idle(500)
        assertFalse(outside.isShown)
        tap(fragment.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).actionView!!)
        tap(fragment.mBinding.shelfSelectAll)
        val delete = fragment.mBinding.shelfDeleteTv
        // The two books on the shelf and the one in the folder.
        assertEquals("Delete (3)", delete.text.toString())
        assertTrue(fragment.mBinding.selectAll.isChecked)
        tap(fragment.mBinding.shelfSelectAll)
        assertEquals("Delete", delete.text.toString())
        assertFalse(fragment.mBinding.selectAll.isChecked)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBooksInfoDialogReadsItOpensItsContentsAndItsPage() {
        val (activity, fragment) = library(102 to "Salt and Starlight")
        // Read now goes on where the book's reader left it: chapter 2, saved in the background.
        RepositoryProvider.getBookRepository().saveProgress(102, 2, "Chapter 2: Low Tide", 0, null)
        waitFor { fragment.mAdapter.data.any { it.bookShelf.bookId == 102 && it.readTime > 0 } }
        val list = fragment.mBinding.shelfList
        /** The book's info dialog, from a long press on it, and a tap on its action [id]: the screen it opens. */
        fun infoAction(id: Int): Activity {
            press(list, (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.item_shelf_name)?.text == "Salt and Starlight" }, 1000)
            val info = fragment.childFragmentManager.findFragmentByTag("LibraryBooInfoDialog") as DialogFragment
            tap(info.requireView().findViewById<TextView>(id)!!)
            assertTrue(fragment.childFragmentManager.findFragmentByTag("LibraryBooInfoDialog") == null)
            return follow(activity)
        }
        val reader = infoAction(R.id.action_read_now) as ReaderActivity
        val page = reader.supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        waitFor { page.readerPageView.currentChapter != null }
        assertEquals("Chapter 2: Low Tide", page.readerPageView.currentChapter?.title)
        val contents = waitForText(infoAction(R.id.action_open_catalog), "Chapter 3: The Regatta")
        assertTrue(contents, contents.contains("Chapter 1: The Letter") && contents.contains("Chapter 3: The Regatta"))
        val details = infoAction(R.id.action_book_detail)
        assertEquals(BookDetailActivity::class.java, details.javaClass)
        assertTrue(waitForText(details, "Salt and Starlight").contains("Salt and Starlight"))
    }

    /** Taps the shelf's folder named [name]. */
    private fun openFolder(fragment: LibraryFragment, name: String) {
        val list = fragment.mBinding.shelfList
        press(list, (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_shelf_name_folder)?.text == name }, 50)
    }

    @Test
    fun historyListsTheBookRead() {
        val (activity, fragment) = library(101 to "The Lantern Keeper")
        RepositoryProvider.getBookRepository().saveProgress(101, 2, "Chapter 2: Oil and Ash", 1, null)
        tap(fragment.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_histroy).actionView!!)
        val shown = waitForText(follow(activity), "The Lantern Keeper")
        assertTrue(shown, shown.contains("The Lantern Keeper"))
    }

    @Test
    fun historyEntryIsDeletedHereAndOnTheServer() {
        // Only a signed-in reader's history is kept on the server.
        signIn("june@example.com")
        val (activity, fragment) = library(101 to "The Lantern Keeper")
        RepositoryProvider.getBookRepository().saveProgress(101, 2, "Chapter 2: Oil and Ash", 1, null)
        val reader = server.data.users.getValue(RepositoryProvider.getStoreState())
        reader.readLog[101] = linkedMapOf("chapter_id" to 2, "time" to System.currentTimeMillis() / 1000)
        tap(fragment.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_histroy).actionView!!)
        val history = follow(activity) as FragmentActivity
        waitForText(history, "The Lantern Keeper")
        // The history's own pull of the server's log, queued as it opens, ends before the reader's taps.
        waitFor { app.work.WorkScheduler.workManager.getWorkInfosForUniqueWork("BookHistoryPullWorker").get().all { it.state.isFinished } }
        tap(history.findViewById<View>(R.id.history_manager_edit)!!)
        // The edit bar: select all and delete, each with its word.
        assertEquals("Select all", history.findViewById<TextView>(R.id.select_all)!!.text.toString())
        assertTrue(history.findViewById<View>(R.id.select_all_group)!!.let { it.isShown && it.height > 0 })
        val rows = history.findViewById<RecyclerView>(R.id.history_list)!!
        press(rows, rows.getChildAt(0), 50)
        assertEquals("Delete (1)", history.findViewById<TextView>(R.id.history_delete_cb)!!.text.toString())
        tap(history.findViewById<View>(R.id.history_delete)!!)
        tap((history.supportFragmentManager.findFragmentByTag("history_delete_dialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.dialog_library_delete)!!)
        waitFor { "The Lantern Keeper" !in visibleText(rows) }
        assertFalse(visibleText(rows), "The Lantern Keeper" in visibleText(rows))
        // The next start sends the deletion to the server.
        launchMain()
        waitFor { 101 !in reader.readLog }
        assertFalse(reader.readLog.toString(), 101 in reader.readLog)
    }

    @Test
    fun historyPullOfAnEmptyCloudHistorySucceeds() {
        // The device's fresh account has read nothing: no history here to send, none on the server to pull.
        (RepositoryProvider.getBookRepository() as BookDataRepository).clearHistory()
        assertTrue(server.data.users.getValue(RepositoryProvider.getStoreState()).readLog.isEmpty())
        val (activity, fragment) = library(103 to "The Quiet Archive")
        // The history queues its pull of the server's log as it opens.
        tap(fragment.mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_histroy).actionView!!)
        follow(activity)
        val pull = { app.work.WorkScheduler.workManager.getWorkInfosForUniqueWork("BookHistoryPullWorker").get() }
        waitFor { pull().isNotEmpty() && pull().all { it.state.isFinished } }
        assertEquals(pull().toString(), listOf(WorkInfo.State.SUCCEEDED), pull().map { it.state })
    }

    @Test
    fun downloadOffersTheFreeChaptersFromTheBookPage() {
        val detail = follow(launchMain("noveldawn://navigation/novel/102")) as FragmentActivity
        waitForText(detail, "Romance")
        signIn("june@example.com")
        detail.supportFragmentManager.fragments.filterIsInstance<BookDetailFragment>().single()
            .mBinding.bookDetailDownload.performClick()
        // The first chapters are free: their range is downloaded at once, with no price to pay.
        val shown = waitForText(follow(detail), "Chapter 3: The Regatta")
        assertTrue(shown, shown.contains("Chapter 1: The Letter") && shown.contains("\nDownload\n"))
    }
}
