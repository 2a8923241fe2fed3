/*
 * Shows the search results for a keyword in a paged list, and shows a grid of recommended books
 * when nothing matches. The keyword comes from the fragment arguments and later from event-bus
 * events received while the fragment is resumed. Each new keyword, filter submit, filter clear or
 * retry calls the view model's requestSearchResult. The answers come back through four view-model
 * streams, observed on the main thread: the first page with its loading state, the filter options,
 * further pages and the recommendation set. A scroll listener asks for more pages, and these
 * streams reset or end its paging state, while the controller holds the shown books and the state
 * helper switches between the content, loading, error and empty-recommend views.
 */
package app.framework.common.ui.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.search.SearchActivity
import app.framework.common.widgets.DefaultStateHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.SearchResultBinding
import app.ui.binding.SearchWordItemBinding
import errors.ErrorMessageFormatter
import org.greenrobot.eventbus.EventBus as EventBusManager
import org.greenrobot.eventbus.Subscribe as EventHandler
import group.deny.app.analytics.AnalyticsHelper
import app.model.Book
import app.model.BookDetailViewPagerInfo
import org.json.JSONObject
import resource.ResourceState
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * As a ScreenAutoTracker the fragment reports the screen as "search", through both
 * getTrackProperties and getScreenUrl.
 */
class SearchResultFragment : BaseFragment<SearchResultBinding>(), ScreenAutoTracker {

    /**
     * Created in onViewCreated, so the stream callbacks that touch it run only after that point.
     */
    private lateinit var loadMoreListener: SearchResultLoadMoreListener
    /**
     * Set in onViewCreated; the filter submit callback uses it, and that callback can only fire
     * after the filter button, wired in the same method, opens the layout.
     */
    lateinit var controller: SearchResultController
    /**
     * Backing field for viewPagerInfo, which is null until something assigns it; getBookId then
     * returns an empty string.
     */
    private var extraData: BookDetailViewPagerInfo? = null
    private lateinit var mStateHelper: DefaultStateHelper
    /**
     * Holds the id of the latest recommendation set as text, not a count; the Complete branch
     * passes it on as the recommend id to the impression timers.
     */
    private var totalCount = ""
    /**
     * Replaced as a whole on each recommendation emission, and read when Complete arrives to start
     * one impression timer per book.
     */
    private val recommendBooks by lazy { mutableListOf<Book>() }

    /**
     * Built only on the first tap of the filter button. Each submitted filter is a pair whose
     * second part becomes the text of its chip; a submit with apply false changes nothing.
     */
    val filterLayout: SearchFilterLayout by lazy {
        SearchFilterLayout(requireContext()).apply {
            setOnSubmitListener { apply, filterName, filterValue, filterRange ->
                if (!apply) return@setOnSubmitListener
                viewModel.filterName = filterName
                viewModel.filterValue = filterValue
                viewModel.filterRange = filterRange
                // Resets the footer from any ended or failed state before the list is cleared and
                // the first page is requested again.
                controller.showLoadMore()
                // The filtered list replaces the books shown, so a filter that matches nothing shows nothing.
                controller.setBooks(emptyList())
                viewModel.requestSearchResult(keyword)
                updateFilterVisibility()

                // The chips are rebuilt from scratch on each submit: one per non-null field, in
                // the order name, value, range, so there are at most three.
                mBinding.filterGroup.removeAllViews()
                viewModel.filterName?.let {
                    val filterBinding = SearchWordItemBinding.inflate(layoutInflater, mBinding.filterGroup, false)
                    filterBinding.itemWord.text = it.second
                    filterBinding.itemClear.setOnClickListener { v->
                        mBinding.filterGroup.removeView(filterBinding.root)
                        // Here index 1 pairs with filterName, 2 with filterValue and 3 with
                        // filterRange; the layout's selection is updated before the field is
                        // cleared and the same keyword is requested again.
                        updateSelection(1, true)
                        viewModel.filterName = null
                        updateFilterVisibility()
                        viewModel.requestSearchResult(keyword)
                    }
                    mBinding.filterGroup.addView(filterBinding.root)
                }
                viewModel.filterValue?.let {
                    val filterBinding = SearchWordItemBinding.inflate(layoutInflater, mBinding.filterGroup, false)
                    filterBinding.itemWord.text = it.second
                    filterBinding.itemClear.setOnClickListener { v->
                        mBinding.filterGroup.removeView(filterBinding.root)
                        updateSelection(2, true)
                        viewModel.filterValue = null
                        updateFilterVisibility()
                        viewModel.requestSearchResult(keyword)
                    }
                    mBinding.filterGroup.addView(filterBinding.root)
                }
                viewModel.filterRange?.let {
                    val filterBinding = SearchWordItemBinding.inflate(layoutInflater, mBinding.filterGroup, false)
                    filterBinding.itemWord.text = it.second
                    filterBinding.itemClear.setOnClickListener { v->
                        mBinding.filterGroup.removeView(filterBinding.root)
                        updateSelection(3, true)
                        viewModel.filterRange = null
                        updateFilterVisibility()
                        viewModel.requestSearchResult(keyword)
                    }
                    mBinding.filterGroup.addView(filterBinding.root)
                }
            }
        }
    }

    private val emptyAdapter by lazy { SearchEmptyRecommendAdapter() }

    /**
     * The filter button shows as selected, and the filter line is visible, whenever at least one
     * of the three view-model filter fields is non-null.
     */
    private fun updateFilterVisibility() {
        if (viewModel.filterName == null && viewModel.filterValue == null && viewModel.filterRange == null) {
            mBinding.searchFilter.isSelected = false
            mBinding.filterLine.visibility = View.GONE
        } else {
            mBinding.searchFilter.isSelected = true
            mBinding.filterLine.visibility = View.VISIBLE
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchResultBinding {
        return SearchResultBinding.inflate(inflater, container, false)
    }

    override fun getTrackProperties(): JSONObject {
        // The escaped dollar sign makes the literal key "$title" reach the JSON, instead of being
        // read as a Kotlin string template.
        return JSONObject().put("\$title", "search")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key matches the one newInstance writes; if it is missing, the keyword stays an empty
        // string.
        arguments?.let {
            keyword = it.getString("args_keyword", "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Because registration is tied to onResume and onPause, keyword events reach
        // onReceiveKeyword only while the fragment is resumed.
        EventBusManager.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBusManager.getDefault().unregister(this)
    }

    /**
     * Scoped to this fragment through its factory; it is first touched in onViewCreated or by the
     * filter callback.
     */
    val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this, SearchViewModel.Factory()).get(SearchViewModel::class.java)
    }
    private val sensorsViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory()).get(SensorsAnalyticsViewModel::class.java)
    }
    /**
     * Every request in this class reads this value at call time, so retries and filter changes
     * always use the most recent keyword.
     */
    private var keyword: String = ""
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller = SearchResultController().apply {
            // Opens the book detail with the source "search", then tracks search_book_click with
            // the book id, the current keyword and the item index; if sensorsDataApi is null, no
            // event is sent.
            bookItemClickedListener = { bookId, index ->
                BookDetailActivity.start(requireContext(), bookId, "search")
                JSONObject().apply {
                    put("book_id", bookId)
                    put("keyword", keyword)
                    put("index", index)
                }.let {
                    AnalyticsHelper.sensorsDataApi?.track("search_book_click", it)
                }
            }
            mFlItemClick = { tag, section ->
                TagBookListActivity.navigateToTagBooks(requireContext(), tag, section)
            }
        }
        // An item counts as seen once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        mBinding.resultList.also {
            epoxyVisibilityTracker.attach(it)
            it.itemAnimator = null
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = controller.adapter
            it.addItemDecoration(SearchResultItemDecoration())

            // The layout manager was set just above, so the fallback branch is not taken in this
            // flow.
            val lm = it.layoutManager ?: LinearLayoutManager(requireContext())
            loadMoreListener = SearchResultLoadMoreListener(this, lm)
            it.addOnScrollListener(loadMoreListener)
        }

        // Bound to the view lifecycle; the error state's retry asks again for the current keyword.
        mStateHelper = DefaultStateHelper(mBinding.resultStatus).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorState(getString(R.string.something_went_wrong)) {
                viewModel.requestSearchResult(keyword)
            }
        }

        mBinding.searchFilter.setOnClickListener {
            filterLayout.showAsDropDown(it)
        }
        mBinding.resultStatus.emptyRecommendView?.setOnClickListener {
            viewModel.requestSearchResult(keyword)
        }

        mBinding.resultStatus.setOnClickListener {
            viewModel.requestSearchResult(keyword)
        }

        viewModel.requestSearchResult(keyword)

        viewModel.loadingState.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { res ->
                val status = res.state
                val data = res.data
                // Every first-page emission turns paging back on first; the Empty and Complete
                // branches below then turn it off again.
                loadMoreListener.setHasMoreData(true)
                when (status) {
                    is ResourceState.Success -> {
                        data?.data?.let { books ->
                            if (books.isNotEmpty()) {
                                mBinding.searchFilterView.visibility = View.VISIBLE
                                mStateHelper.showContent()
                                controller.setBooks(books)
                                mBinding.resultList.scrollToPosition(0)
                            } else {
                                // With no matches, the filter bar stays visible only while chips
                                // exist, so active filters can still be cleared from the empty
                                // view.
                                mBinding.searchFilterView.visibility = if (mBinding.filterGroup.childCount > 0) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                                mStateHelper.showEmptyRecommend()
                            }
                        }
                    }
                    is ResourceState.Empty -> {
                        // Empty with books already shown keeps those books and ends paging. For
                        // example, a second request for the same keyword that returns Empty leaves
                        // the earlier list in place with the ended footer.
                        if (!controller.hasBooks()) {
                            mStateHelper.showEmptyRecommend()
                        } else {
                            mStateHelper.showContent()
                            loadMoreListener.setHasMoreData(false)
                            controller.showLoadMoreEnded()
                        }
                    }
                    is ResourceState.Error -> {
                        // With no books on screen the formatted error fills the status view; with
                        // books on screen it only shows as a toast, so the list stays visible.
                        val errMsg = ErrorMessageFormatter.format(requireContext(), status.code, status.message)
                        if (!controller.hasBooks()) {
                            mStateHelper.setErrorDesc(errMsg)
                            mStateHelper.showError()
                        } else {
                            ToastUtils.show(requireContext(), errMsg)
                        }
                    }
                    ResourceState.Loading -> {
                        // The spinner replaces the view only when the list is empty, so a refresh
                        // over existing books keeps them on screen.
                        if (!controller.hasBooks()) {
                            mStateHelper.showLoading()
                        }
                    }
                    // Complete shows the recommendations, stops paging and starts impression
                    // timers. With three recommended books and a set id of 42, the code starts
                    // book timers at indexes 0, 1 and 2, each with recommendId "42", and then one
                    // set timer for "42" at position 0.
                    ResourceState.Complete -> {
                        mBinding.searchFilterView.visibility = if (mBinding.filterGroup.childCount > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        mStateHelper.showEmptyRecommend()
                        loadMoreListener.setHasMoreData(false)


                        if (recommendBooks.isNotEmpty()) {
                            recommendBooks.forEachIndexed { index, book ->
                                sensorsViewModel.startOrCancelBookShowTimer(
                                    true,
                                    "search",
                                    ItemSensorData(book.id.toString(), index, index, recommendId = totalCount)
                                )
                            }

                            totalCount.let { recommendId ->
                                sensorsViewModel.startRecommendShowTimer(
                                    true,
                                    recommendId,
                                    "search",
                                    0
                                )
                            }
                        }
                    }
                }
            }
            .subscribe()
            .also { autoDisposable.add(it) }

        // Only Success loads the filter options. Touching filterLayout here builds it, even if the
        // filter button is never tapped.
        viewModel.stateSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { res ->
            when (res.state) {
                ResourceState.Success -> {
                    res.data?.let { filterLayout.setData(it) }
                }
                else -> {}
            }
        }.subscribe().also { autoDisposable.add(it) }

        // Each load-more emission first clears the in-flight flag, so the scroll listener can ask
        // again after any outcome.
        viewModel.loadMoreSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { res ->
            loadMoreListener.setIsLoadMore(false)
            val status = res.state
            val data = res.data
            when (status) {
                is ResourceState.Success -> {
                    // Non-empty pages are appended to the shown books; an empty page ends paging
                    // exactly as Empty does.
                    data?.data?.let { books ->
                        if (books.isNotEmpty()) {
                            controller.addBooks(books)
                        } else {
                            mStateHelper.showContent()
                            loadMoreListener.setHasMoreData(false)
                            controller.showLoadMoreEnded()
                        }
                    }
                }
                is ResourceState.Empty -> {
                    mStateHelper.showContent()
                    loadMoreListener.setHasMoreData(false)
                    controller.showLoadMoreEnded()
                }
                is ResourceState.Error -> {
                    // A failed page shows a toast and a failed footer, but leaves the hasMoreData
                    // flag as it was.
                    val errMsg = ErrorMessageFormatter.format(requireContext(), status.code, status.message)
                    ToastUtils.show(requireContext(), errMsg)
                    controller.showLoadMoreFailed()
                }
                ResourceState.Loading -> {
                }
                ResourceState.Complete -> {
                    loadMoreListener.setHasMoreData(false)
                    controller.showLoadMoreEnded()
                }
            }
        }.subscribe().also { autoDisposable.add(it) }


        // Each emission replaces the recommendation set that the empty-recommend view and the
        // Complete impression timers use.
        viewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                resource?.let {
                    recommendBooks.clear()
                    recommendBooks.addAll(it.data)
                    totalCount = it.id.toString()

                    val searchResultEmpty = getString(R.string.search_result_empty)
                    // Sets up the empty-recommend view with the empty-result message, the set's
                    // name, a three-column grid, the shared adapter, and a click listener given
                    // this fragment and the set.
                    mStateHelper.setEmptyRecommend(
                        searchResultEmpty,
                        it.name,
                        GridLayoutManager(requireContext(), 3),
                        emptyAdapter,
                        SearchResultItemClickListener(this, it),
                        SearchEmptyRecommendItemDecoration()
                    )
                    emptyAdapter.setNewData(it.data)
                }
            }.also { autoDisposable.add(it) }
    }

    @EventHandler
    fun onReceiveKeyword(event: SearchActivity.SearchEvent) {
        // Empty keywords are ignored, so the current results and filters stay as they are.
        if (event.keyword.isEmpty()) return
        if (keyword != event.keyword) {
            // Another word's books go, so a word that matches nothing shows nothing.
            controller.showLoadMore()
            controller.setBooks(emptyList())
            mBinding.filterGroup.removeAllViews()
            viewModel.filterName = null
            viewModel.filterValue = null
            viewModel.filterRange = null
            updateFilterVisibility()
        }
        // The same keyword as before still sends a new request, but keeps the shown books and the
        // chosen filters.
        keyword = event.keyword
        viewModel.requestSearchResult(event.keyword)
    }

    override fun getScreenUrl(): String = "search"

    /** The base fragment's disposables, disposed with the view. */
    private val autoDisposable get() = disposables

    /** The empty-state recommendations' adapter and the detail pager data a tap on one hands on. */
    val resultAdapter get() = emptyAdapter
    /**
     * Reads and writes go straight through to extraData.
     */
    var viewPagerInfo by ::extraData
    fun getBookId() = viewPagerInfo?.bookId.orEmpty()

    companion object SearchResultCompanion {

        /** The companion, under the names the dispatchers read. */

        @JvmField val companion = this

        @JvmField val Companion = this
        // Puts the keyword under "args_keyword", the key onCreate reads back.
        fun newInstance(keyword: String) = SearchResultFragment().apply {
            arguments = Bundle().apply { putString("args_keyword", keyword) }
        }
    }

    /** The keyword shown, as the shared click dispatcher reads it (ActivityCenterClickListener 24). */
    val currentKeyword: String get() = keyword
}
