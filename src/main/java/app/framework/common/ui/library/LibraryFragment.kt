/*
 * Shows the user's bookshelf as a three-column grid: an optional banner header, recommended
 * "grade" books at the head, then books and folders, with a folder opening into a second grid
 * overlaid on the shelf. Data comes from LibraryViewModel's Rx subjects, which ensureSubscribe
 * observes on the main thread and applies to the two adapters, while taps, dialogs and drags call
 * back into view-model methods. onViewCreated must run ensureView before ensureSubscribe and
 * ensureClicks, because those subscriptions use the views, adapters, state helper and drag helpers
 * it builds. setManageMode is the single switch for selection mode: it toggles the header, the
 * grade-book rows, the toolbar, the adapters' editing flags and drag reordering. All subscriptions
 * share one disposable container, which onDestroyView clears.
 */
package app.framework.common.ui.library

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.framework.common.ui.history.HistoryActivity
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.library.dialog.LibraryDeleteDialog
import app.framework.common.ui.library.dialog.LibraryMoreDialog
import app.framework.common.ui.library.dialog.LibraryRecommendDialog
import app.framework.common.ui.library.folder.FolderItemDecoration
import app.framework.common.ui.library.folder.FolderInfo
import app.framework.common.ui.library.folder.MoveFolderDialog
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.main.MainViewModel
import app.framework.common.widgets.DefaultStateHelper
import app.framework.common.widgets.StatusLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding3.view.clicks
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import app.ui.binding.ShelfFolderBinding
import group.deny.app.analytics.BookEventTracker
import group.deny.app.util.InputMethodUtil
import group.deny.highlight.HighlightGuide
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import app.model.ActOperation
import app.model.ActOperationList
import app.model.BookDetailViewPagerInfo
import app.model.ExtendBookShelf
import org.json.JSONObject
import statusbar.StatusBarUtil
import elritix.io.component.widget.BannerView
import app.work.WorkScheduler
import java.util.concurrent.TimeUnit

/**
 * Implements LibraryCallback so the drag callbacks can report finished moves through onResult.
 * Implements ScreenAutoTracker so the analytics SDK labels this screen with getScreenUrl and
 * getTrackProperties.
 */
class LibraryFragment : BaseFragment<ShelfFolderBinding>(), LibraryCallback, ScreenAutoTracker {

    /**
     * Holds the long-press guide on screen, so a later call to showLongClickGuide dismisses it
     * before showing a new one.
     */
    private var guideHighlight: HighlightGuide? = null

    /**
     * Top-level shelf rows: grade books inserted at data index 0, then books and folders, where a
     * folder row carries its books in list.
     */
    val mAdapter: LibrarySelectAdapter by lazy {
        LibrarySelectAdapter()
    }
    val mRecommendAdapter: LibraryRecommendAdapter by lazy {
        LibraryRecommendAdapter()
    }
    private lateinit var mStateHelper: DefaultStateHelper
    /**
     * Scoped to the activity, so isLoggedIn, isRefreshing, stateFlow and navigationClicks are
     * shared with the main screen rather than private to this fragment.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.Factory())[MainViewModel::class.java]
    }

    /**
     * One instance is reused for every delete, and its onDelete handler is set in onViewCreated.
     */
    val mDeleteDialog: LibraryDeleteDialog by lazy {
        LibraryDeleteDialog()
    }
    /**
     * Drags rows of the shelf grid; setManageMode attaches it only under the conditions it checks
     * and detaches it in every other case.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Inflated once in ensureView; the same view is removed as the header on entering manage mode
     * and re-added on leaving it.
     */
    lateinit var headerBannerView: CardView

    /**
     * Used as the adapter's empty view only when the shelf and the grade books are both empty.
     */
    private lateinit var libraryEmptyView: View

    var stateHolder: BookDetailViewPagerInfo? = null
    /**
     * hasHeader is kept in step with the banner header; the decoration is removed while the empty
     * view shows and re-added when rows arrive.
     */
    val libraryItemDecoration: ShelfItemDecoration by lazy {
        ShelfItemDecoration()
    }

    val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory())[SensorsAnalyticsViewModel::class.java]
    }

    var epoxyList: EpoxyRecyclerView? = null
    val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    @JvmField
    var autoRefresh: Boolean = true

    /**
     * Renaming the generated setter keeps it from clashing on the JVM with the public
     * setManageMode(Boolean), which is the method that applies all the side effects; assigning
     * this field alone changes no views.
     */
    @set:JvmName("setManageModeField")
    var isManageMode: Boolean = false
    /**
     * Turned true 500 ms after manage mode is first entered while the repository is not syncing.
     */
    var isLoadingDone: Boolean = false
    /**
     * When true, setManageMode detaches both drag helpers even in manage mode.
     */
    var touchHelperAttached: Boolean = false
    /**
     * When true, onResume posts the long-press guide again; the guide's dismiss listener clears
     * it.
     */
    private var needGuideOnResume: Boolean = false
    /**
     * Set before the first delayed guide is posted, so later shelf emissions show the guide
     * directly instead of queuing more posts.
     */
    var guideShown: Boolean = false
    var pendingRefresh: Boolean = false
    /**
     * True while the folder title is the editable field; ensureClicks and resetFolderNameEdit
     * switch it.
     */
    var isFolderEditing: Boolean = false
    /**
     * Second drag helper, for the folder's grid; its callback is also exposed as
     * cardItemTouchHelperCallback2.
     */
    private lateinit var itemTouchHelper2: ItemTouchHelper
    private lateinit var folderDragCallback: ShelfDragCallback

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShelfFolderBinding {
        // Inflates without attaching to the container, leaving attachment to the fragment
        // machinery; bind maps the layout's views by id.
        return ShelfFolderBinding.bind(inflater.inflate(R.layout.library_frag, container, false))
    }

    val mViewModel: LibraryViewModel by viewModels { LibraryViewModel.ViewModelFactory() }

    /**
     * Last banner list received; setManageMode toggles the header only while this list is
     * non-empty.
     */
    var libraryInfo: ActOperationList? = null

    /**
     * Holds the bookShelf.id of the open folder, used both as its title and as the key
     * updateBookList looks it up by; empty while no folder is open.
     */
    var currentFolderName: String = ""
    val mFolderBooksAdapter: LibraryFolderBookAdapter by lazy {
        LibraryFolderBookAdapter()
    }

    /**
     * Replaced wholesale on each folderNameSubject emission, so it always holds the latest list
     * without duplicates.
     */
    val mFolderNames: MutableSet<String> by lazy {
        mutableSetOf<String>()
    }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView on the application-wide
     * LocalBroadcastManager; on a login broadcast it reloads every part of the shelf.
     */
    private val userLoginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // Disposes the view model's running subscriptions first, so results started before the
            // login are not delivered alongside the four new requests.
            mViewModel.disposables.clear()
            mViewModel.apply {
                refresh()
                requestBookshelf()
                requestAct()
                requestGradeBooks()
            }
        }

    }

    /**
     * Finds the row of the last visible item (position divided by span count) and compares that
     * item's top with row times its own height. Example with 3 columns: last visible position 7 is
     * row 2; with rows 300 px tall and top 600 the difference is 0, so it returns false, and any
     * other top returns true. Also returns false when no view exists at that position. Callers
     * scroll to the top when it returns false.
     */
    fun isLastItemVisible(recyclerView: RecyclerView): Boolean {
        val lm = (recyclerView.layoutManager as GridLayoutManager)
        val lastPos = lm.spanCount
        val lastItemPosition = lm.findLastVisibleItemPosition()
        val lastRow = lastItemPosition / lastPos
        val view = lm.findViewByPosition(lastItemPosition) ?: return false
        val lastItmeHeight = view.height
        return lastRow * lastItmeHeight - view.top != 0
    }

    /**
     * Called once per view from onViewCreated; every stream is observed on the main thread and
     * added to the fragment's disposables, so onDestroyView stops all of them together.
     */
    private fun ensureSubscribe() {
        disposables.add(
            mViewModel.gradeBookSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { mAdapter.addData(0, it) }
                .subscribe()
        )

        disposables.add(
            mViewModel.warningSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { if (it) mStateHelper.showError() }
                .subscribe()
        )

        disposables.add(
            mViewModel.clickMenuItemSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // true enters manage mode; false goes through updateToolbarMenu, which itself
                    // leaves manage mode before resetting the menu.
                    if (it) {
                        setManageMode(true)
                    } else {
                        updateToolbarMenu()
                    }
                }
                .subscribe()
        )

        disposables.add(
            mAdapter.selectedCount.subject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateSelectCount(it) }
        )

        disposables.add(
            mFolderBooksAdapter.bookCount.subject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // When the open folder's grid becomes empty, the overlay closes and
                    // currentFolderName is reset through hideSubFolder.
                    if (it == 0) {
                        hideSubFolder()
                    }
                }
        )

        // A folder's count of selected books shows on its row of the shelf.
        disposables.add(
            mFolderBooksAdapter.keywordSubject.subject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { LibraryFragmentEnsureSubscribeFolderSelectedCount1(this).invoke(it) }
        )

        // The folder adapter emits a pair, and only its second value is passed on as the count.
        disposables.add(
            mFolderBooksAdapter.selectedCount.subject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateSelectCount(it.second) }
        )

        disposables.add(
            mViewModel.bookshelfSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { updateBookList(it) }
                .subscribe()
        )

        // A successful delete leaves manage mode through updateToolbarMenu.
        disposables.add(
            mViewModel.deleteResultSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { if (it) updateToolbarMenu() }
                .subscribe()
        )

        // After a successful rename the title returns to read-only showing currentFolderName.
        disposables.add(
            mViewModel.renameResultSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { if (it) resetFolderNameEdit() }
                .subscribe()
        )

        // The recommend dialog opens only for a non-empty list; onViewCreated requests it only on
        // a first install for a logged-in user.
        disposables.add(
            mViewModel.recommendDialogSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .filter { it.data.isNotEmpty() }
                // A link delivered to the running app replaces MainFragment: the outgoing one builds a
                // LibraryFragment too, stopped at once but kept through the fade-out, when the books arrive.
                .filter { !childFragmentManager.isStateSaved }
                .subscribe {
                    LibraryRecommendDialog(it)
                        .show(childFragmentManager, "LibraryRecommendDialog")
                }
        )

        // Empty lists are dropped; for a non-empty one the side-effect handler runs before the
        // recommend adapter receives the new data.
        disposables.add(
            mViewModel.recommendListSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .filter { it.data.isNotEmpty() }
                .doOnNext { LibraryFragmentEnsureSubscribeRecommendList2(this).invoke(it) }
                .subscribe { mRecommendAdapter.setNewData(it.data) }
        )

        disposables.add(
            mBinding.shelfSelectAll.clicks()
                .subscribe {
                    // The checkbox is read inverted and not toggled here; it is set by
                    // updateSelectCount once the adapters emit their new counts. The folder
                    // adapter's selectAll receives the shelf rows, so the books in folders are
                    // selected as well.
                    val checked = !mBinding.selectAll.isChecked
                    if (checked) {
                        mAdapter.selectAll()
                        mFolderBooksAdapter.selectAll(mAdapter.data)
                    } else {
                        mAdapter.clearSelection()
                        mFolderBooksAdapter.clearSelection()
                    }
                }
        )

        disposables.add(
            mBinding.shelfDelete.clicks()
                .subscribe {
                    // The tag passed to show is a localized string.
                    mDeleteDialog.show(childFragmentManager, getString(R.string.library_delete_dialog_hint))
                }
        )

        disposables.add(
            mViewModel.actOperationSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateHeaderBanner(it) }
        )

        disposables.add(
            mViewModel.folderNameSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mFolderNames.clear()
                    mFolderNames.addAll(it)
                }
                .subscribe()
        )

        // throttleFirst passes the first navigation click in each 1000 ms window and drops the
        // rest, so repeated taps start a single scroll to the top.
        disposables.add(
            mainViewModel.navigationClicks().throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { mBinding.shelfList.smoothScrollToPosition(0) }
                .subscribe()
        )

        disposables.add(
            mViewModel.downloadSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { mAdapter.notifyDataSetChanged() }
                .subscribe()
        )
    }

    /**
     * Builds the five folder-overlay click streams and adds all of them to the disposables at
     * once.
     */
    private fun ensureClicks() {
        val bgFolder = mBinding.bgFolderView.clicks().subscribe {
            BgFolderClick(this)(it)
        }
        val folderClose = mBinding.folderClose.clicks().subscribe {
            resetFolderNameEdit()
        }
        // Tapping the title opens the editable field with its close button and the keyboard
        // (isEdit false, isSelect true, isRename true).
        val folderName = mBinding.tvFolderName.clicks().subscribe {
            isFolderEditing = true
            updateFolderNoWrite(false, true, true)
        }
        val etFolderName = mBinding.etFolderName.clicks().subscribe {
            // Only the first tap enters editing; later taps inside the field while typing do not
            // reset its text or cursor.
            if (!isFolderEditing) {
                isFolderEditing = true
                updateFolderNoWrite(false, true, true)
            }
        }
        val rv = mBinding.folderRv.clicks().subscribe {
            // A tap on the folder grid while the name is being edited cancels the edit.
            if (isFolderEditing) {
                resetFolderNameEdit()
            }
        }
        disposables.addAll(bgFolder, folderClose, rv, folderName, etFolderName)
    }

    /**
     * Turns off the folder grid's editing state and redraws it in a coroutine on the fragment's
     * lifecycle scope, then reports the click to the analytics SDK.
     */
    private fun openCreateFolderDialog(view: View) {
        lifecycleScope.launch {
            mFolderBooksAdapter.editing = false
            mFolderBooksAdapter.notifyDataSetChanged()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SuppressLint("RestrictedApi")
    private fun showMoreDialog(view: View) {
        // The current filter and sort are passed as arguments so the dialog opens showing them;
        // its callbacks send the user's choices back to onFilterSelected and onSortSelected.
        val currentFilter = mViewModel.filterMode
        val currentSort = mViewModel.sortType
        val dialog = LibraryMoreDialog()
        dialog.arguments = bundleOf(
            "filter" to currentFilter,
            "sort" to currentSort
        )
        dialog.onClose = { dialog.dismiss() }
        // Dismisses the dialog before entering manage mode.
        dialog.onManage = {
            dialog.dismiss()
            setManageMode(true)
        }
        dialog.onFilter = { mode -> onFilterSelected(mode) }
        dialog.onSort = { sort -> onSortSelected(sort) }
        dialog.onDownloads = ShowMoreDownloadAction(dialog)
        dialog.show(childFragmentManager, "LibraryMoreDialog")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Stores the filter on the view model, then onDataChange rebuilds the shelf with it. Drag
     * reordering is offered only while filterMode is 0 and sortType is 10 (see setManageMode).
     */
    private fun onFilterSelected(type: Int) {
        mViewModel.filterMode = type
        mViewModel.onDataChange()
    }

    private fun onSortSelected(sort: Int) {
        mViewModel.sortType = sort
        mViewModel.onDataChange()
    }

    private fun updateSelectCount(count: Int) {
        val enabled = mAdapter.selectedIds.size > 0 || mFolderBooksAdapter.selectedIds.size > 0
        // The bar counts every selected book, on the shelf and in its folders, whichever list
        // emitted last; the shelf's books are its own and those of its folders.
        val selected = (mAdapter.selectedIds + mFolderBooksAdapter.selectedIds).size
        // Folder rows (bookId 0) are expanded into their books and only positive ids are counted.
        // Example: two loose books plus a folder of three gives 5, so selecting 5 checks Select
        // all.
        val books = mAdapter.data.flatMap { if (it.bookShelf.bookId == 0) it.list else listOf(it) }.count { it.bookShelf.bookId > 0 }
        // An empty shelf also shows Select all as checked.
        mBinding.selectAll.isChecked = selected == books || mAdapter.data.size == 0
        // Shows the plain Delete label with nothing selected; otherwise the count is formatted
        // into the label.
        mBinding.shelfDeleteTv.text = if (selected == 0) {
            resources.getString(R.string.delete)
        } else {
            String.format(resources.getString(R.string.library_select_delete_count), selected)
        }
        mBinding.shelfDelete.isEnabled = enabled
        mBinding.shelfDeleteTv.isEnabled = enabled
    }

    /**
     * Diffs against the current rows only when both the old and the new lists are non-empty, with
     * move detection on; otherwise the rows are replaced outright.
     */
    fun updateBookList(books: List<ExtendBookShelf>) {
        if (mAdapter.data.isNotEmpty() && books.isNotEmpty()) {
            mAdapter.setNewDiffData(
                DiffUtil.calculateDiff(
                    ShelfDiffCallback(
                        mAdapter.data,
                        books
                    ), true
                ), books
            )
        } else {
            mAdapter.setNewData(books)
        }
        mBinding.bgFolderView.let {
            // If the open folder is missing from the new list, the overlay is hidden;
            // currentFolderName is left as it was.
            if (it.visibility == View.VISIBLE && books.find { item -> item.bookShelf.id == currentFolderName } == null) {
                mBinding.bgFolderView.visibility = View.GONE
            }
        }
        mBinding.bgFolderView.let {
            // If the open folder is still present, its grid is diffed against the folder's new
            // book list, so the overlay follows the shelf's changes.
            if (it.visibility == View.VISIBLE && books.find { item -> item.bookShelf.id == currentFolderName } != null) {
                val folderBook =
                    books.find { item -> item.bookShelf.id == currentFolderName }
                mFolderBooksAdapter.setNewDiffData(
                    DiffUtil.calculateDiff(
                        ShelfDiffCallback(
                            mFolderBooksAdapter.data,
                            folderBook!!.list
                        ), true
                    ), folderBook.list
                )
            }
        }

        // With no rows the Edit item is hidden and isLoggedIn is set false. The empty view and the
        // recommendation request apply only when there are also no grade books, and the item
        // decoration is removed while the empty view shows.
        if (mAdapter.data.isEmpty()) {
            if (mViewModel.gradeBooks.isEmpty()) {
                mAdapter.setEmptyView(libraryEmptyView)
                mBinding.shelfList.removeItemDecoration(libraryItemDecoration)
                mViewModel.requestRecommendListBooks()
            }
            mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).isVisible = false
            mainViewModel.isLoggedIn = false
            mBinding.shelfList.scrollToPosition(0)
            updateToolbarMenu()
        } else {
            // Restores the decoration removed while the shelf was empty, without adding it a
            // second time.
            if (mBinding.shelfList.itemDecorationCount == 0) {
                mBinding.shelfList.addItemDecoration(libraryItemDecoration)
            }
            if (!isManageMode) {
                // Edit shows only when there are more rows than grade books, that is, when the
                // user has at least one row of their own; isLoggedIn follows the same test.
                mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_edit).isVisible =
                    mAdapter.data.size > mViewModel.gradeBooks.size
                mainViewModel.isLoggedIn = mAdapter.data.size > mViewModel.gradeBooks.size
                mStateHelper.showContent()
                // The first time, the guide is posted 200 ms later so the rows exist when it looks
                // up their views; once guideShown is set, later emissions show it at once.
                if (!mViewModel.dataRepository.isLibraryLongClickGuideShown()) {
                    if (guideShown) {
                        showLongClickGuide()
                    } else {
                        guideShown = true
                        mBinding.shelfList.postDelayed({ showLongClickGuide() }, 200)
                    }
                }
            }
        }
    }

    private fun showBookInfoDia(book: ExtendBookShelf, isFolderBook: Boolean) {
        // Folder rows (type 3) get no info dialog.
        if (book.bookShelf.type != 3) {
            val dialog = LibraryBookInfoDialog()
            dialog.arguments = bundleOf("is_folder_book" to isFolderBook)
            dialog.book = book
            dialog.onCloseClick = { dialog.dismiss() }
            dialog.onDetailClick = { dialog.dismiss() }
            // Read now, Contents and Book details open the book's own screens, then the dialog closes.
            dialog.onReadNow = { BookInfoReadAction(dialog)(it); dialog.dismiss() }
            dialog.onOpenCatelog = { BookInfoCatalogAction(dialog)(it); dialog.dismiss() }
            dialog.onOpenDetail = { BookInfoDetailAction(dialog)(it); dialog.onDetailClick() }
            // The book is read from the dialog after it is dismissed; if it is null, nothing is
            // deleted.
            dialog.onDeleteClick = {
                dialog.dismiss()
                dialog.book?.let { mViewModel.deleteBook(it) }
            }
            dialog.onMoveClick = {
                dialog.dismiss()
                dialog.book?.let(BookInfoMoveOutAction(this, dialog))
            }
            // The book chosen here is passed on to the folder picker.
            dialog.onMoveInto = { shelfBook ->
                dialog.dismiss()
                showMoveFolderDialog(shelfBook)
            }
            dialog.onDownloadClick = {
                dialog.dismiss()
                dialog.book?.let { mViewModel.downloadBook(it) }
            }
            dialog.onShareClick = { dialog.dismiss() }
            dialog.show(childFragmentManager, "LibraryBooInfoDialog")
        }
    }

    /**
     * Offers the shelf's folders other than the book's own, and a new one, to move the book into.
     */
    private fun showMoveFolderDialog(book: ExtendBookShelf) {
        val dialog = MoveFolderDialog()
        dialog.arguments = Bundle().apply {
            // Each folder is listed with its name (the map key) and its book count (the size of
            // its list); the book's own folder name goes along so the dialog can leave it out.
            putParcelableArrayList("key_folder_infos", ArrayList(mViewModel.mAllEntitys.map { FolderInfo(it.key, it.value.size) }))
            putString("key_selected_folder_name", book.bookShelf.folderName)
        }
        // Both callbacks move the same book; the last argument tells moveIntoFolder whether the
        // folder is new.
        dialog.onOpenBookFolder = { mViewModel.moveIntoFolder(it, book.bookShelf.bookId, false) }
        dialog.onOpenNewBookFolder = { mViewModel.moveIntoFolder(it, book.bookShelf.bookId, true) }
        dialog.show(childFragmentManager, "MoveFolderDialog")
    }

    /**
     * Returns the folder title to read-only and refills the field from currentFolderName, so
     * unsaved typing is discarded. Making the field unfocusable stops it from taking focus again,
     * and the keyboard is hidden using folderClose's window.
     */
    private fun resetFolderNameEdit() {
        mBinding.tvFolderName.visibility = View.VISIBLE
        mBinding.tvFolderName.text = currentFolderName
        mBinding.etFolderName.visibility = View.GONE
        mBinding.etFolderName.setText(currentFolderName)
        mBinding.etFolderName.hint = currentFolderName
        mBinding.folderTop.visibility = View.INVISIBLE
        mBinding.folderClose.visibility = View.INVISIBLE
        mBinding.etFolderName.isFocusable = false
        mBinding.etFolderName.isFocusableInTouchMode = false
        InputMethodUtil.setSoftInputVisible(mBinding.folderClose, false)
        isFolderEditing = false
    }

    fun showLongClickGuide() {
        guideShown = true
        // Points at the first of the user's own rows: one for a banner header plus the number of
        // grade books. Example: a header and 2 grade books give position 3.
        val pos = (if (mAdapter.headerLayoutCount > 0) 1 else 0) + mViewModel.gradeBooks.size

        val fromView = mAdapter.getViewByPosition(pos, R.id.library_book_root)
        var toView = mAdapter.getViewByPosition(pos, R.id.item_shelf_cover_wrap)
        // Falls back to the folder cover when the first row has no book cover or its root view is
        // hidden; if neither view exists, the guide is not shown.
        if (toView == null || (fromView != null && fromView.visibility != View.VISIBLE)) {
            toView = mAdapter.getViewByPosition(pos, R.id.item_shelf_cover_wrap_folder)
        }
        if (toView == null) return
        mViewModel.dataRepository.clearLocalData()
        guideHighlight?.dismiss()
        HighlightGuide(requireActivity()).also { guide ->
            // The cover is highlighted with its tip, which says what a long press on a book does.
            guide.setParameter(LongClickGuideTargetProvider(kotlin.jvm.internal.Ref.ObjectRef<View>().apply { element = toView }))
            // Dismissing the guide clears both flags, so neither onResume nor the next shelf
            // update shows it again.
            guide.impl.onDismissListener = {
                guideShown = false
                needGuideOnResume = false
            }
            guideHighlight = guide
            guide.show()
        }
    }

    @SuppressLint("RestrictedApi")
    fun updateToolbarMenu() {
        // Leaves manage mode first, so the first branch then runs: History and More show, Cancel
        // hides, and Edit shows whenever the shelf has any row, grade books included.
        setManageMode(false)
        val menu: Menu = mBinding.toolbar.menu
        if (!isManageMode) {
            menu.findItem(R.id.bookshelf_manager_histroy).isVisible = true
            menu.findItem(R.id.bookshelf_manager_more).isVisible = true
            menu.findItem(R.id.bookshelf_manager_edit).isVisible =
                mAdapter.data.size != 0
            menu.findItem(R.id.bookshelf_manager_cancel).isVisible = false
        } else {
            menu.findItem(R.id.bookshelf_manager_histroy).isVisible = false
            menu.findItem(R.id.bookshelf_manager_more).isVisible = false
            menu.findItem(R.id.bookshelf_manager_edit)
                .isVisible = mAdapter.data.size != 0
            menu.findItem(R.id.bookshelf_manager_cancel).isVisible = true
        }
    }

    /**
     * The single switch for manage mode. The header, grade books, toolbar, adapters and drag
     * helpers all change here, and the work in this method depends on the order of these steps.
     */
    fun setManageMode(value: Boolean) {
        // Only a change from manage mode back to normal enqueues the bookshelf push work.
        if (isManageMode && !value) {
            WorkScheduler.enqueueBookshelfPush()
        }
        isManageMode = value
        mViewModel.isManageMode = value
        mainViewModel.isRefreshing = !value
        // The banner header changes only while a non-empty banner list is held. On leaving manage
        // mode the header is re-added if missing, and a scroll to the top is posted after 400 ms
        // when isLastItemVisible is false.
        if (libraryInfo != null && libraryInfo?.list?.isNotEmpty() == true) {
            if (value) {
                libraryItemDecoration.hasHeader = false
                mAdapter.removeAllHeaderView()
            } else {
                libraryItemDecoration.hasHeader = true
                if (mAdapter.headerLayoutCount == 0) {
                    mAdapter.addHeaderView(headerBannerView)
                }
                if (!isLastItemVisible(mBinding.shelfList)) {
                    mBinding.shelfList.postDelayed(LibraryScrollToTopRunnable(this, 0), 400)
                }
            }
        }

        // Removes data index 0 once for each grade book, relying on them being the first rows.
        // Example: two grade books means two calls to remove(0). On leaving manage mode they are
        // inserted back at the head.
        if (mViewModel.gradeBooks.isNotEmpty()) {
            if (value) {
                mViewModel.gradeBooks.forEach {
                    mAdapter.remove(0)
                }
            } else {
                mAdapter.addData(0, mViewModel.gradeBooks)
                if (!isLastItemVisible(mBinding.shelfList)) {
                    mBinding.shelfList.scrollToPosition(0)
                }
            }
        }
        mBinding.selectGroup.visibility = if (value) View.VISIBLE else View.GONE
        // The toolbar follows: while the shelf is managed, Cancel shows in place of History and More.
        mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_cancel).isVisible = value
        mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_histroy).isVisible = !value
        mBinding.toolbar.menu.findItem(R.id.bookshelf_manager_more).isVisible = !value
        // Both adapters redraw fully because the editing flag changes every row's appearance.
        mAdapter.editing = value
        mAdapter.notifyDataSetChanged()
        mFolderBooksAdapter.editing = value
        mFolderBooksAdapter.notifyDataSetChanged()

        if (!isLoadingDone && !mViewModel.dataRepository.isSyncing() && isManageMode) {
            mBinding.shelfList.postDelayed({
                isLoadingDone = true
            }, 500)
        }
        // Drag reordering is available only in manage mode while filterMode is 0, sortType is 10
        // and touchHelperAttached is false; every other case detaches both helpers.
        if (value && !touchHelperAttached && mViewModel.filterMode == 0 && mViewModel.sortType == 10) {
            itemTouchHelper.attachToRecyclerView(mBinding.shelfList)
            itemTouchHelper2.attachToRecyclerView(mBinding.folderRv)
        } else {
            itemTouchHelper.attachToRecyclerView(null)
            itemTouchHelper2.attachToRecyclerView(null)
        }
    }

    /**
     * ensureView must come first: the subscriptions and click handlers set up after it use the
     * menu, adapters, state helper and drag helpers it creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ensureView()
        val context = requireContext()
        val firstInstall = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // The install and last-update times are equal until the app is first updated, so this
            // is true only on an install that has never been updated; a lookup failure counts as
            // false.
            packageInfo.firstInstallTime == packageInfo.lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
        if (firstInstall && mViewModel.dataRepository.isLoggedIn()) {
            mViewModel.requestRecommendDialogBooks()
        }
        ensureSubscribe()
        ensureClicks()
        // The delete dialog reports its choice to the handler that deletes the selected books.
        mDeleteDialog.onDelete = DeleteConfirmHandler(this)
        WorkScheduler.enqueueUuidLogin()
        // Paired with the unregister in onDestroyView, so the receiver lives exactly as long as
        // the view.
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .registerReceiver(userLoginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
    }

    private fun ensureView() {
        // Menu actions use custom action views, so each gets its own click listener instead of
        // going through a menu-item callback.
        mBinding.toolbar.inflateMenu(R.menu.bookshelf_manager_menu)
        val menu: Menu = mBinding.toolbar.menu
        menu.findItem(R.id.bookshelf_manager_edit).isVisible = mainViewModel.isLoggedIn
        menu.findItem(R.id.bookshelf_manager_cancel).isVisible = false
        menu.findItem(R.id.bookshelf_manager_cancel).actionView
            ?.setOnClickListener { updateToolbarMenu() }
        menu.findItem(R.id.bookshelf_manager_more).actionView
            ?.setOnClickListener { showMoreDialog(it) }
        menu.findItem(R.id.bookshelf_manager_histroy).actionView
            ?.setOnClickListener { startActivity(Intent(requireContext(), HistoryActivity::class.java)) }
        menu.findItem(R.id.bookshelf_manager_edit).actionView
            ?.setOnClickListener { setManageMode(true) }

        val recyclerView = mBinding.shelfList
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // Lets the header stay visible alongside the empty view.
        mAdapter.setHeaderAndEmpty(true)
        recyclerView.adapter = mAdapter
        // Binding the adapter to the list lets getViewByPosition find row views, which
        // showLongClickGuide needs.
        mAdapter.bindToRecyclerView(mBinding.shelfList)
        mAdapter.openLoadAnimation()
        recyclerView.addItemDecoration(libraryItemDecoration)
        recyclerView.addOnItemTouchListener(LibraryFragmentEnsureView1(this))
        recyclerView.addOnItemTouchListener(ShelfLongClickListener(this))

        // Tied to the view's lifecycle; the empty state gets its own text, image and background,
        // and the error state gets a message with a retry action that does nothing.
        val stateHelper = DefaultStateHelper(mBinding.libraryListState)
        stateHelper.attachLifecycle(viewLifecycleOwner)
        val emptyDesc = getString(R.string.desc_empty_library)
        val emptyColor = Color.parseColor("#FF888888")
        stateHelper.statusLayout?.let { layout ->
            val state = StatusLayout.State.EMPTY
            (layout.getStateView(state, R.id.state_empty_desc) as TextView).text = emptyDesc
            (layout.getStateView(state, R.id.state_empty_image) as ImageView)
                .setImageResource(R.drawable.bg_library_empty)
            layout.getStateView(state, R.id.state_empty_view).setBackgroundColor(emptyColor)
        }
        stateHelper.setErrorState(getString(R.string.something_went_wrong)) {}
        mStateHelper = stateHelper

        // Inflated with the shelf list as parent only for its layout params; it is attached later
        // through setEmptyView.
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.library_state_layout_empty, mBinding.shelfList, false)
        libraryEmptyView = emptyView
        emptyView.findViewById<TextView>(R.id.state_empty_action)
            ?.setOnClickListener { openCreateFolderDialog(it) }

        mFolderBooksAdapter.openLoadAnimation()
        mBinding.folderRv.isNestedScrollingEnabled = false
        mBinding.folderRv.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.folderRv.adapter = mFolderBooksAdapter
        mBinding.folderRv.addItemDecoration(FolderItemDecoration())

        mBinding.folderRv.addOnItemTouchListener(LibraryItemClickListener(this))
        mBinding.folderRv.addOnItemTouchListener(LibraryItemLongClickListener(this))

        headerBannerView = layoutInflater.inflate(
            R.layout.library_header_layout,
            mBinding.shelfList,
            false
        ) as CardView
        // A banner tap opens the item's URL with ACTION_VIEW, and only when the URL is not empty.
        headerBannerView.findViewById<BannerView>(R.id.library_recommend_banner)
            ?.setOnItemClickListener { _, item, _ ->
                val url = item.getUrl()
                if (!url.isNullOrEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        // Each grid gets its own helper and callback, and each adapter is given its helper.
        itemTouchHelper = ItemTouchHelper(ShelfDragCallback(mAdapter, this))
        mAdapter.itemTouchHelper = itemTouchHelper
        folderDragCallback = ShelfDragCallback(mFolderBooksAdapter, this)
        itemTouchHelper2 = ItemTouchHelper(folderDragCallback)
        mFolderBooksAdapter.itemTouchHelper = itemTouchHelper2
        // The navigation icon changes the shared stateFlow rather than going back.
        mBinding.toolbar.setNavigationOnClickListener {
            mainViewModel.stateFlow.value = 1 // the store tab
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle. In manage mode, Back only leaves
        // manage mode. Otherwise the callback disables itself and dispatches Back again so the
        // next handler receives it.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isManageMode) {
                        updateToolbarMenu()
                    } else {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
    }

    override fun onDestroyView() {
        // Clears the subscriptions before the view is destroyed, so no emission reaches the
        // binding after that point.
        disposables.clear()
        super.onDestroyView()
        mStateHelper.statusLayout = null
        itemTouchHelper.attachToRecyclerView(null)
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .unregisterReceiver(userLoginReceiver)
    }

    override fun onPause() {
        super.onPause()
        epoxyList?.let {
            epoxyVisibilityTracker.detach(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the status bar out of light mode each time the shelf becomes visible.
        StatusBarUtil.setLightMode(requireActivity().window, false)
        epoxyList?.let {
            epoxyVisibilityTracker.attach(it)
        }
        // A guide that was still pending is posted again 200 ms later, once the rows exist.
        if (needGuideOnResume) {
            mBinding.shelfList.postDelayed({ showLongClickGuide() }, 200)
        }
    }

    /**
     * Called by the drag callbacks with the start and end positions and the folder name; the view
     * model applies the move, and the drag is recorded for analytics.
     */
    override fun onResult(from: Int, to: Int, folderName: String) {
        mViewModel.moveBook(folderName, from, to)
        BookEventTracker.trackShelfDrag()
    }

    override fun onRefresh() {
    }

    override fun getTrackProperties(): JSONObject {
        // "$title" is the analytics SDK's key for the screen title; the dollar sign is escaped so
        // Kotlin does not read it as a template.
        return JSONObject().put("\$title", "library")
    }

    override fun getScreenUrl(): String = "library"

    /**
     * isEdit true shows the read-only title, and then the other two flags are ignored. Otherwise
     * the editable field shows, filled with currentFolderName. isSelect chooses between showing
     * the close button and hiding it. isRename focuses the field, puts the cursor at the end and
     * opens the keyboard; otherwise the field cannot be focused and the keyboard is hidden.
     */
    fun updateFolderNoWrite(isEdit: Boolean, isSelect: Boolean, isRename: Boolean) {
        if (isEdit) {
            mBinding.tvFolderName.text = currentFolderName
            mBinding.tvFolderName.visibility = View.VISIBLE
            mBinding.etFolderName.visibility = View.GONE
            mBinding.folderTop.visibility = View.INVISIBLE
            mBinding.folderClose.visibility = View.INVISIBLE
        } else {
            mBinding.tvFolderName.text = currentFolderName
            mBinding.tvFolderName.visibility = View.GONE
            mBinding.etFolderName.visibility = View.VISIBLE
            mBinding.etFolderName.setText(currentFolderName)
            mBinding.etFolderName.hint = currentFolderName
            mBinding.folderTop.visibility = View.VISIBLE
            mBinding.folderClose.visibility = if (isSelect) View.VISIBLE else View.GONE
            if (isRename) {
                mBinding.etFolderName.setSelection(currentFolderName.length)
                mBinding.etFolderName.isFocusable = true
                mBinding.etFolderName.isFocusableInTouchMode = true
                mBinding.etFolderName.requestFocus()
                InputMethodUtil.setSoftInputVisible(mBinding.etFolderName, true)
            } else {
                mBinding.etFolderName.isFocusable = false
                mBinding.etFolderName.isFocusableInTouchMode = false
                InputMethodUtil.setSoftInputVisible(mBinding.folderClose, false)
            }
        }
    }

    private fun openFolderOrBook(book: ExtendBookShelf) {
        // A type-3 row is a folder: its books fill the overlay grid, its id becomes
        // currentFolderName, and the title opens read-only. Any other row opens the book info
        // dialog.
        if (book.bookShelf.type == 3) {
            mFolderBooksAdapter.setNewData(book.list)
            currentFolderName = book.bookShelf.id
            mBinding.bgFolderView.visibility = View.VISIBLE
            updateFolderNoWrite(true, mAdapter.selectedIds.size != 0, false)
        } else {
            showBookInfoDia(book, false)
        }
    }

    /**
     * Clearing currentFolderName stops updateBookList from matching a folder while the overlay is
     * hidden.
     */
    private fun hideSubFolder() {
        mBinding.bgFolderView.visibility = View.GONE
        currentFolderName = ""
    }

    /**
     * Adapts an ActOperation to the BannerView's item interface; the URL it returns is what the
     * banner click listener in ensureView opens.
     */
    inner class BannerItem(val act: ActOperation) : BannerView.BannerItem {
        override fun getUrl() = act.url
        override fun getItem(): ActOperation = act
        override fun getImageUrl() = act.image
    }

    private fun updateHeaderBanner(act: ActOperationList) {
        // The list is always stored, even when it is empty or manage mode is on, so setManageMode
        // can restore the header later.
        libraryInfo = act
        // The header is added only for a non-empty list outside manage mode, and only once; its
        // items and indicator listener are replaced on every update.
        if (act.list.isNotEmpty() && !isManageMode) {
            libraryItemDecoration.hasHeader = true
            if (mAdapter.headerLayoutCount == 0) {
                mAdapter.addHeaderView(headerBannerView)
            }
            headerBannerView.findViewById<BannerView>(R.id.library_recommend_banner)
                ?.setItems(act.list.map { item -> BannerItem(item) })
            headerBannerView.findViewById<BannerView>(R.id.library_recommend_banner)
                ?.setOnIndicatorPositionChangedListener(LibraryBannerListener(this, act))
        }
    }

    // The names the shelf's click listeners and the shared click dispatchers use.
    val selectAdapter: LibrarySelectAdapter get() = mAdapter
    val folderBooksAdapter: LibraryFolderBookAdapter get() = mFolderBooksAdapter
    val folderNameSet: MutableSet<String> get() = mFolderNames
    val viewModel: LibraryViewModel get() = mViewModel
    /**
     * Its second argument is passed on as showBookInfoDia's isFolderBook flag.
     */
    fun showBookInfoDialog(book: ExtendBookShelf, isManageMode: Boolean) = showBookInfoDia(book, isManageMode)
    fun updateFolderTitle(isEdit: Boolean, isSelect: Boolean, isRename: Boolean) = updateFolderNoWrite(isEdit, isSelect, isRename)
    fun resetFolderNameView() = resetFolderNameEdit()
    /** The shelf's rows, recommended books among them, as the dislike listener names them. */
    val recommendAdapter: LibrarySelectAdapter get() = mAdapter
    val cardItemTouchHelperCallback2: ShelfDragCallback get() = folderDragCallback
    fun checkBottomViewEnable(count: Int) = updateSelectCount(count)
    val sensorsViewModel: SensorsAnalyticsViewModel get() = saViewModel

    companion object {
        /** Read by the Java dispatchers (a decompiler marker). */
        const val INIT_FLAG = 0
        const val classInitTrigger = 0
        const val initMarker = 0

        /** The more-menu's click, as the Java click dispatchers call it. */
        @JvmStatic
        fun showMoreDialog(fragment: LibraryFragment, view: View) = fragment.showMoreDialog(view)

        /** The recommended books the shelf shows at its head (the view model's grade books). */
        @JvmStatic
        fun setRecommendList(fragment: LibraryFragment, list: List<ExtendBookShelf>) {
            // Replaces the grade books in the view model's existing list rather than assigning a
            // new one; the adapter is not told, so the change shows the next time setManageMode or
            // the shelf reads the list.
            fragment.mViewModel.gradeBooks.clear()
            fragment.mViewModel.gradeBooks.addAll(list)
        }

        /** The empty shelf's action, as the Java click dispatchers call it. */
        @JvmStatic
        fun onEmptyActionClick(fragment: LibraryFragment, view: View) = fragment.openCreateFolderDialog(view)
    }
}
