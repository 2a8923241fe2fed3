package app.framework.common.ui.reader

import app.model.FinishResult
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import app.framework.common.AdBaseFragment
import app.framework.common.ui.bookdetail.epoxy_models.DetailCallbackAdapter
import app.framework.common.ui.comment.dialog.DialogClickDispatcher
import app.framework.common.ui.payment.retain.RetainViewModel
import app.framework.common.ui.reader.mark.BookmarkAdapter
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.ReaderBinding
import app.model.ChapterDetail
import com.noveldawn.app.R
import errors.resolve
import group.deny.app.reader.ReaderCallback
import group.deny.reader.config.OptionConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import pagelayout.PageLayout
import resource.ResourceState

/**
 * The reader screen that ReaderActivity hosts: the page view, the catalog and bookmark drawer, the
 * setting panels and the dialogs its listeners open. Arguments: book_id, chapter_id, add_library,
 * source_page, source_position.
 */
class ReaderFragment : AdBaseFragment<ReaderBinding>(), ReaderCallback {

    companion object {
        @JvmField
        val companion = this

        /** Keeps the view clear of the status bar. */
        @JvmStatic
        fun applyWindowInsets(view: View, insets: WindowInsets) {
            view.setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, view.paddingBottom)
        }
    }

    object Holder {
        @JvmField
        val flag = 0
    }

    override val pages: ArrayList<String> get() = arrayListOf("reader_fullscreen_native")

    val bookId: Int by lazy(BookIdInitializer(this))
    val chapterId: Int by lazy(ChapterIdInitializer(this))
    val sourcePage: String by lazy(SourcePageProvider(this))
    val referrer: String? by lazy(SourcePositionProvider(this))
    val addToLibrary: Boolean by lazy(AddToLibraryProvider(this))
    val mBookId: Int get() = bookId
    val requestedChapterId: Int get() = chapterId

    val viewModel: BookReaderViewModel by lazy(ViewModelInitializer(this))
    val readerViewModel: BookReaderViewModel get() = viewModel
    val issueViewModel: BookReaderViewModel by lazy(IssueViewModelProvider(this))
    val readerConfigViewModel: ReaderConfigViewModel by lazy(ReaderConfigViewModelProvider(this))
    val rewardsViewModel: RewardsViewModel by lazy(RewardsViewModelProvider(this))
    private val retainViewModel: RetainViewModel by lazy(RetainViewModelInitializer(this))
    val reportViewModel: Lazy<ReportingViewModel> = lazy(ReportViewModelInitializer(this))
    /** Sends chapter issue reports (IssueReportAction). */
    val readerIssueViewModel: ReaderViewModel by lazy {
        ViewModelProvider(this, ReaderViewModel.ReaderViewModelFactory())[ReaderViewModel::class.java]
    }
    val subscribeViewModel: SubscribeViewModel by lazy {
        ViewModelProvider(this, SubscribeViewModel.SubscribeViewModelFactory(bookId, chapterId, 0))[SubscribeViewModel::class.java]
    }
    val pageLayout: PageLayout by lazy(LayoutInitializer(this))

    val mAdsFragment get() = adsDelegateFragment
    val readerPageView get() = mBinding.readerPageView

    /** Opens the chapter download screen; ReaderActivityResultListener loads the chapter it returns. */
    val chapterDownloadLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ReaderActivityResultListener(this).onActivityResult(it) }

    lateinit var mStateHelper: DefaultStateHelper
    @JvmField
    var stateHelper: DefaultStateHelper? = null
    lateinit var mBookIndexStateHelper: DefaultStateHelper
    lateinit var mBookmarkStateHelper: DefaultStateHelper
    val bookmarkStateHelper get() = mBookmarkStateHelper
    lateinit var mAdapter: ChapterIndexAdapter
    val chapterListAdapter get() = mAdapter
    lateinit var bookmarkAdapter: BookmarkAdapter
    val mBookmarkAdapter get() = bookmarkAdapter

    /** Clears keep-screen-on five minutes after the last touch (ReaderTouchListener schedules it). */
    @JvmField
    val screenHandler = Handler(Looper.getMainLooper())
    @JvmField
    val screenTimeoutRunnable: Runnable = ReaderDismissRunnable(this, 0)
    private val batteryTimeReceiver = BatteryTimeReceiver(this)

    /** Emits when the reader turns past the last page; StartEndActionHandler opens the end page. */
    val boundarySubject: PublishSubject<Unit> = PublishSubject.create()

    @JvmField
    var currentChapterId = 0
    var pendingChapterId = 0
    var pendingChapterIndex = 0
    var pendingPage = 0
    var sectionId = 0
    var sourceKey: String? = null
    var startTime = 0L
    @JvmField
    var isDownloading = false
    @JvmField
    var scrollPosition = 0
    var firstVisibleItem = 0
    var lastVisibleItem = 0
    var totalItemCount = 0
    var pendingScrollUpdate = false
    @JvmField
    var catalogPositioned = false
    @JvmField
    var reloadRequested = false
    var drawerPending = false
    @JvmField
    var popupLayer: Any? = null
    @set:JvmName("setLoadingField")
    var isLoading = false
    var isChapterReady = false
    var isChapterUnlocking = false
    var forceStart = true
    var pageReady = false
    var initialized = false
    var pageTurnCount = 0
    /** The battery level BatteryTimeReceiver last heard, drawn in each chapter's header. */
    var batteryLevel = 0
    var adFrequency = ""
    var adInterval = 1
    var autoUnlock = false
    var autoSubscribe = false
    var autoSubscribeEnabled = false
    var showParagraphComments = true
    var needsReload = false
    var subscribed = false
    var dataChanged = false
    var fullDownload = false
    var pendingOpenReader = false
    var pendingAddToLibrary = false
    var addToLibraryShown = false
    /** Set by a touch that closed the menus, so that the same tap opens none. */
    private var menuClosedByTouch = false

    val isLoaded: Boolean get() = isChapterReady
    val isContentShown: Boolean get() = hasContent()

    fun binding(): ReaderBinding = mBinding
    fun viewModel(): BookReaderViewModel = viewModel
    fun retainViewModel(): RetainViewModel = retainViewModel
    fun settings(): OptionConfig = pageLayout.config

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReaderBinding =
        ReaderBinding.bind(inflater.inflate(R.layout.reader_frag, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentChapterId = chapterId
        pendingAddToLibrary = addToLibrary
        val binding = mBinding
        mStateHelper = DefaultStateHelper(binding.readerStatus).attachLifecycle(viewLifecycleOwner)
        stateHelper = mStateHelper
        mBookIndexStateHelper = DefaultStateHelper(binding.readerCatalogState).attachLifecycle(viewLifecycleOwner)
        mBookmarkStateHelper = DefaultStateHelper(binding.bookmarkStatusLayout).attachLifecycle(viewLifecycleOwner)

        binding.toolbar.setNavigationOnClickListener(DialogClickDispatcher(this, 16))
        binding.toolbar.inflateMenu(R.menu.reader_menu)
        binding.toolbar.setOnMenuItemClickListener(ReaderMenuClickListener(this))
        binding.topPanel.setOnApplyWindowInsetsListener(WindowInsetsListener.instance)

        binding.readerPageView.layout = pageLayout
        pageLayout.config.addListener(binding.readerPageView)
        binding.readerPageView.setCallback(this)
        binding.readerPageView.setOnMenuAreaClick(DetailCallbackAdapter(this))
        binding.readerPageView.setReaderEventListener(ReaderEventListener(this))
        binding.readerPageView.setOnUnlockChapterClickListener(ReaderPageUnlockListener(this))
        binding.readerPageView.setOnTouchListener(ReaderTouchListener(this))
        binding.readerSettingView.setMenuEventListener(ReaderMenuEventListener(this))
        binding.readerSettingView.setSettingChangeListener(ReaderSettingChangeListener(this))
        binding.readerSettingView.onFocusChangeListener = ReaderFocusChangeListener(this)
        binding.readerSettingView.setTextSize(pageLayout.config.primaryFontSize)
        binding.readerStatus.setOnClickListener(ReaderIndexClickListener(this, 0))
        binding.readerAddToLibrary.setOnClickListener { AddToLibraryAction(this).invoke() }

        mAdapter = ChapterIndexAdapter(requireContext(), pageLayout.config)
        binding.readerCatalog.adapter = mAdapter
        binding.readerCatalog.onItemClickListener = ReaderItemClickListener(this)
        binding.readerCatalog.setOnScrollListener(ReaderScrollListener(this))
        binding.readerCatalogState.setOnClickListener(ReaderIndexClickListener(this, 1))
        binding.readerCatalogCurrentChapter.setOnClickListener(ReaderToggleClickListener(this, 0))
        binding.readerCatalogPositionPointerTop.setOnClickListener(ReaderOptionClickListener(this, 1))
        binding.readerCatalogPositionPointerBottom.setOnClickListener(ReaderClickListener2(this, 1))
        bookmarkAdapter = BookmarkAdapter(pageLayout.config)
        bookmarkAdapter.setOnItemClickListener(ReaderAdapterHandler(this, 0))
        bookmarkAdapter.setOnItemLongClickListener(BookmarkLongClickListener(this, 1))
        binding.bookmarksList.adapter = bookmarkAdapter
        binding.bookmarkStatusLayout.setOnClickListener(ReaderToggleClickListener(this, 1))
        binding.tableContent.setOnClickListener { TabContentHandler(this).invoke(Unit) }
        // The drawer opens on the chapters: their tab shows selected until the bookmarks' is tapped.
        binding.tableContent.isSelected = true
        binding.tableMark.setOnClickListener {
            TableMarkHandler(this).invoke(Unit)
            ReaderToggleClickListener(this, 1).onClick(it)
        }
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.addDrawerListener(DrawerStateListener(this))

        viewModel.repository.source = arguments?.getString("source_page").orEmpty()
        viewModel.book.bind(BookObserver(this))
        viewModel.catalogSubject.bind(CatalogStateObserver(this))
        viewModel.cachedChapterIdsSubject.bind(CachedIdsApplier(this))
        viewModel.subscribeIdsSubject.bind(SubscribeIdsHandler(this))
        viewModel.shieldedIdsSubject.bind(ShieldListHandler(this))
        viewModel.readerChapterSubject.doOnNext(ChapterReadyPrepare(this)).bind(ChapterReadyHandler(this))
        viewModel.errorSubject.bind(PageStateObserver(this))
        viewModel.bookmarkSubject.filter(BookmarkFilter(this)::invoke).bind(BookmarkStateObserver(this))
        viewModel.paragraphCommentsSubject.bind(ParagraphCommentsObserver(this))
        viewModel.bookFreeInfoSubject.bind(BookFreeInfoObserver(this))
        viewModel.readLogSubject.bind(ReadLogObserver(this))
        viewModel.subscribeInfoSubject.bind(SubscriptionInfoHandler(this))
        viewModel.bookExtensionSubject.bind(BookInLibObserver(this))
        viewModel.addToShelfSubject.bind(LibraryFullObserver(this))
        viewModel.actionResultSubject.bind(SubscribeBookResultHandler(this))
        viewModel.reportSubject.bind(ReportChapterResultHandler(this))
        reportViewModel.value.trigger.bind(ReportHandler(this))
        reportViewModel.value.action.bind(ReportChapterSelectHandler(this))
        boundarySubject.bind(StartEndActionHandler(this))
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData(bookId.toString())
            .observe(viewLifecycleOwner, ReaderStateObserver(this, 0))

        // The reader starts on the page alone: once laid out, the menus and settings go
        // (HideViewsRunnable); a tap in the middle brings them (toggleMenu).
        view.post(HideViewsRunnable(view, this))
        // The view model starts loading the book and its first chapter when it is created.
        setLoading(true)
    }

    private fun <T : Any> Observable<T>.bind(block: (T) -> Unit) {
        disposables.add(observeOn(AndroidSchedulers.mainThread()).subscribe { block(it) })
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED).apply { addAction(Intent.ACTION_TIME_TICK) }
        requireContext().registerReceiver(batteryTimeReceiver, filter)
        mBinding.readerPageView.keepScreenOn = true
        screenHandler.postDelayed(screenTimeoutRunnable, 300000L)
    }

    override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(batteryTimeReceiver)
        screenHandler.removeCallbacksAndMessages(null)
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
        binding?.readerLoadingIndicator?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun updateLoadingState(loading: Boolean) = setLoading(loading)
    fun showLoading(loading: Boolean) = setLoading(loading)
    fun setLoadingState(loading: Boolean) = setLoading(loading)

    fun hasContent(): Boolean = binding?.readerPageView?.currentChapter != null

    fun isReadyToExit(): Boolean = isLoaded && !isLoading

    fun shouldConfirmExit(): Boolean = isReadyToExit() && !viewModel.hasBookExtension

    /** Called before the activity goes back: stops the screen timer; the activity then closes. */
    fun finishReading() {
        screenHandler.removeCallbacksAndMessages(null)
    }

    fun finishReader() {
        finishReading()
        activity?.finish()
    }

    fun exitReader() = finishReader()
    fun closeReader() = finishReader()

    /** The sign-in prompt's button: signs in first, then loads the chapter that asked for it. */
    fun retryLoad() = requireLoginThenRun(source = "reader") {
        setLoading(true)
        mStateHelper.showLoading()
        viewModel.loadCurrentChapter(currentChapterId, 0L, autoSubscribe)
    }

    fun onConfirm() = retryLoad()

    fun showTopPanel() {
        mBinding.topPanel.visibility = View.VISIBLE
        mBinding.topPanel.animate().translationY(0f)
    }

    /**
     * A tap in the page's content area shows the menus, or hides them when shown; a tap whose touch
     * just closed them (onMenuTapped) opens nothing.
     */
    fun toggleMenu() {
        val binding = mBinding
        if (binding.readerSettingBackground.isShown) {
            binding.readerSettingView.visibility = View.GONE
            ReaderHideLibraryRunnable(this).run()
            binding.topPanel.animate().translationY(-binding.topPanel.height.toFloat())
                .withEndAction(ReaderRefreshRunnable(this, 0))
        } else if (menuClosedByTouch) {
            menuClosedByTouch = false
        } else {
            binding.readerSettingView.visibility = View.VISIBLE
            ReaderBookmarkMenuRunnable(this).run()
            ReaderLibraryButtonRunnable(this).run()
            showTopPanel()
        }
    }

    /** A touch on the page (BookPageView2's touch down): it closes the menus when they are shown. */
    fun onMenuTapped() {
        menuClosedByTouch = mBinding.readerSettingBackground.isShown
        if (menuClosedByTouch) toggleMenu()
    }

    fun updateBookmarkState() = ReaderBookmarkMenuRunnable(this).run()

    fun onConfigChanged() {
        if (mBinding.readerSettingBackground.isShown) updateBookmarkState()
    }

    fun updateCurrentChapter(chapterId: Int) {
        currentChapterId = chapterId
        mAdapter.currentChapterId = chapterId
        if (mAdapter.count > 0) mBinding.readerCatalogCurrentChapter.text = mAdapter.getItem(findChapterIndex(chapterId)).title
    }

    fun updateReadProgress(progress: Int) {
        mBinding.readerSettingView.progressSeekBar.progress = progress
    }

    /** The catalog's first visible row, 1-based (ReaderScrollListener keeps it). */
    fun computeScrollProgress(): Int = firstVisibleItem

    fun updateScrollProgress(position: Int) {
        scrollPosition = position
        mBinding.readerCatalogPositionPointer.visibility = if (totalItemCount > lastVisibleItem - firstVisibleItem + 1) View.VISIBLE else View.GONE
    }

    fun findChapterIndex(chapterId: Int): Int = (0 until mAdapter.count).firstOrNull { mAdapter.getItem(it).id == chapterId } ?: 0
    fun findCatalogPosition(chapterId: Int): Int = findChapterIndex(chapterId)
    fun findChapterPosition(chapterId: Int): Int = findChapterIndex(chapterId)
    fun positionOf(chapterId: Int): Int = findChapterIndex(chapterId)

    fun updateCatalogPosition() {
        mBinding.readerCatalog.setSelection(findChapterIndex(currentChapterId))
        catalogPositioned = true
    }

    fun applyParagraphComments(result: Pair<Int, Map<String, Int>>) {
        if (showParagraphComments) showParagraphComments(result)
    }

    /** Puts the paragraph comment counts on the chapter's pages. */
    fun showParagraphComments(result: Pair<Int, Map<String, Int>>) {
        mBinding.readerPageView.run {
            listOfNotNull(currentChapter, previousChapter, nextChapter)
                .filter { it.chapterIndex == result.first }
                .forEach { chapter ->
                    chapter.commentCounts.clear()
                    result.second.forEach { (paragraph, count) -> paragraph.toIntOrNull()?.let { chapter.commentCounts[it] = count } }
                }
            refreshPage()
        }
    }

    /** A VIP chapter asked for while signed out: the same sign-in prompt as the catalog's. */
    fun showVipDialog() {
        AlertDialog.Builder(requireContext()).setMessage("Please Sign In.")
            .setPositiveButton("Sign In", ReaderDialogClickListener(this))
            .setNegativeButton("Cancel", null).show()
    }

    /** A finished reading task with a time limit: the timer beside the page counts it down. */
    fun startCountdown(millis: Long) {
        mBinding.limitTime.setElapseTime(millis)
        mBinding.limitTime.start()
        mBinding.limitTime.visibility = View.VISIBLE
    }

    /** Closes the more dialog that ReaderMenuClickListener shows under this tag. */
    fun dismissMoreDialog() {
        (parentFragmentManager.findFragmentByTag("IssueReportDialog") as? ReaderMoreDialog)?.dismiss()
    }

    /** A reading-time report came back: the book and its free-reading state are loaded again. */
    fun onSubscribeSuccess() = viewModel.refreshBook()

    /** The button of a finished reading task's notice: claims the rewards of its finished tasks. */
    fun doWithFinishResult(result: FinishResult) {
        rewardsViewModel.releaseAction.onNext(result.finishIds.toIntArray())
    }

    /** The page view turned past the chapter's last page: the next chapter loads and the turn goes on (mode 1). */
    override fun loadNextChapter() = loadNeighbour(viewModel.currentChapter.nextChapter, 1)

    /** The page view turned before the chapter's first page: the previous chapter loads, at its last page (mode -1). */
    override fun loadPreviousChapter() = loadNeighbour(viewModel.currentChapter.prevChapter, -1)

    override fun loadNextChapterDone() = Unit

    override fun isFirstChapter(): Boolean = viewModel.currentChapter.prevChapter == null

    override fun isLastChapter(): Boolean = viewModel.currentChapter.nextChapter == null

    private fun loadNeighbour(chapter: ChapterDetail?, direction: Int) {
        if (chapter == null || isLoading) return
        setLoading(true)
        viewModel.disposables.add(viewModel.requestChapter(chapter.id, false, 0, direction).subscribe({}, {
            viewModel.errorSubject.onNext(ResourceState.Error(it.resolve().code, it.resolve().desc))
        }))
    }

    /** Keeps where the reader is (the shown chapter and the page's first character) as the book's reading progress. */
    fun saveProgress() {
        val chapter = mBinding.readerPageView.currentChapter ?: return
        viewModel.bookRepository.saveProgress(bookId, chapter.chapterIndex, chapter.title, chapter.charOffset, positionOf(chapter.chapterIndex))
    }

    fun hideUnlockPanel() {
        mBinding.readerPageView.unlockState = null
        mBinding.readerPageView.refreshPage()
    }
}
