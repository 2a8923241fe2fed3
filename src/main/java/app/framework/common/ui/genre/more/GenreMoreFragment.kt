/*
 * Shows a paged list of books for one genre group, with a filter sheet and removable filter chips.
 * newInstance puts the name and id in the arguments, and onAttach reads them into title and
 * groupId. The lazy view model factory uses groupId, so viewModel must not be touched before
 * onAttach. onViewCreated connects the RecyclerView to the controller's adapter and the load-more
 * listener, then subscribes to three view model subjects: first-page results, appended pages and
 * filter options. Picking filters writes categoryFilter and statusFilter on the view model,
 * requests the first page again and rebuilds the chip row, while updateFilterState keeps the
 * filter button's selected state in step.
 */
package app.framework.common.ui.genre.more

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.framework.common.CommonUtils
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import app.framework.common.ui.home.tag.FilterLayout
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.widgets.DefaultStateHelper
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.GenreListBinding
import app.ui.binding.SearchWordItemBinding
import errors.ErrorMessageFormatter
import group.deny.app.analytics.BookEventTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import org.json.JSONObject
import resource.ResourceState

class GenreMoreFragment : BaseFragment<GenreListBinding>(), ScreenAutoTracker {
    /**
     * Created on first access with a factory that captures groupId, which is a lateinit set in
     * onAttach, so any earlier access throws.
     */
    val viewModel: GenreMoreViewModel by lazy {
        ViewModelProvider(this, GenreMoreViewModel.Factory(groupId)).get(GenreMoreViewModel::class.java)
    }
    val filterLayout: FilterLayout by lazy {
        FilterLayout(requireContext()).apply {
            // Runs only for a submit. The sort value goes to categoryFilter and the status value
            // to statusFilter, and each chip shows the second element of its pair.
            setOnSubmitListener { isSubmit, _, status, sort ->
                if (isSubmit) {
                    // 修改筛选
                    viewModel.categoryFilter = sort
                    viewModel.statusFilter = status
                    controller.showLoadMore()
                    viewModel.requestGenreList()
                    updateFilterState()
                    // The chip row is cleared and hidden before being rebuilt, so repeated submits
                    // never stack duplicate chips. It becomes visible again only if at least one
                    // filter is non-null. For example, choosing only a status gives one chip and a
                    // visible row.
                    mBinding.filterGroup.removeAllViews()
                    mBinding.filterGroup.visibility = View.GONE
                    viewModel.categoryFilter?.let {
                        val itemBinding = SearchWordItemBinding.inflate(layoutInflater, mBinding.filterGroup, false)
                        itemBinding.itemWord.text = it.second
                        // Clearing a chip removes only that chip and hides the row once it is
                        // empty. It then nulls categoryFilter and refreshes the button state
                        // before requestGenreList is called, so the new request is made after the
                        // filter change.
                        itemBinding.itemClear.setOnClickListener { view ->
                            mBinding.filterGroup.removeView(itemBinding.root)
                            if (mBinding.filterGroup.childCount == 0) {
                                mBinding.filterGroup.visibility = View.GONE
                            }
                            // 更新 viewModel 和 UI
                            updateSelection(3, true)
                            viewModel.categoryFilter = null
                            updateFilterState()
                            viewModel.requestGenreList()
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);        }
                        mBinding.filterGroup.addView(itemBinding.root)
                        mBinding.filterGroup.visibility = View.VISIBLE
                    }
                    viewModel.statusFilter?.let {
                        val itemBinding = SearchWordItemBinding.inflate(layoutInflater, mBinding.filterGroup, false)
                        itemBinding.itemWord.text = it.second
                        // Same steps as the category chip, but this one clears statusFilter and
                        // calls updateSelection with 2.
                        itemBinding.itemClear.setOnClickListener { view ->
                            mBinding.filterGroup.removeView(itemBinding.root)
                            if (mBinding.filterGroup.childCount == 0) {
                                mBinding.filterGroup.visibility = View.GONE
                            }
                            // 更新 viewModel 和 UI
                            updateSelection(2, true)
                            viewModel.statusFilter = null
                            updateFilterState()
                            viewModel.requestGenreList()
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);       }
                        mBinding.filterGroup.addView(itemBinding.root)
                        mBinding.filterGroup.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory()).get(
            SensorsAnalyticsViewModel::class.java
        )
    }
    val loadMoreListener: LoadMoreRecyclerViewScrollListener by lazy {
        // Falls back to a new LinearLayoutManager when none is set. This listener is first read at
        // the addOnScrollListener call, after the layout manager has been assigned, so the list's
        // own manager is the one used.
        val layoutManager = mBinding.genreListList.layoutManager ?: LinearLayoutManager(requireContext())
        object : LoadMoreRecyclerViewScrollListener(layoutManager) {
            override fun fetchMoreData() {
                // The loading flag is raised before the request and lowered when moreResultSubject
                // emits, which ties each fetch to one response.
                setIsLoadMore(true)
                controller.showLoadMore()
                viewModel.requestMoreResult()
            }
        }
    }
    private val controller: GenreMoreController by lazy {
        GenreMoreController().apply {
            // Opens book detail with the source "genres" and records the click with two analytics
            // calls.
            setOnBookItemClickedListener { bookId, _, _, _ ->
                BookDetailActivity.start(requireContext(), bookId, "genres")
                // BD
                BookEventTracker.logEvent("genres_book_click")
                BookEventTracker.mAnalytics.genresBookClick()
            }
            mFlItemClick = { tag, section ->
                TagBookListActivity.navigateToTagBooks(requireContext(), tag, section)
            }
        }
    }

    private lateinit var title: String
    private lateinit var groupId: String
    private lateinit var stateHelper: DefaultStateHelper

    companion object {
        /**
         * The keys written here must match the ones onAttach reads back.
         */
        fun newInstance(name: String, id: String) = GenreMoreFragment().apply {
            arguments = Bundle().apply {
                putString("genre_name", name)
                putString("genre_id", id)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing keys default to an empty string. If the fragment has no arguments at all, title
        // stays uninitialized and the check in onViewCreated throws, so the fragment has to be
        // created through newInstance.
        arguments?.let {
            title = it.getString("genre_name", "")
            groupId = it.getString("genre_id", "")
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GenreListBinding {
        // Inflated without the container, so the layout is not attached here.
        return GenreListBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty title keeps whatever title the toolbar layout already has.
        if (title.isNotEmpty()) {
            mBinding.toolbar.title = title
        }
        mBinding.genreListList.apply {
            itemAnimator = null // 去除动画效果
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            // The spacing decoration receives this fragment.
            addItemDecoration(GenreMoreSpacingDecoration(this@GenreMoreFragment))
            addOnScrollListener(loadMoreListener)
        }
        // Tied to the view lifecycle. The error-state retry shows the load-more footer and
        // requests the first page again with the current filters.
        stateHelper = DefaultStateHelper(mBinding.genreListState).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorState(getString(R.string.something_went_wrong)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                controller.showLoadMore()
                viewModel.requestGenreList()
            }
        }
        // The refresh spinner is stopped by the Empty, Success and Error branches of the
        // genreListSubject handler below.
        mBinding.genreListRefresh.setOnRefreshListener {
            viewModel.requestGenreList()
            updateFilterState()
        }
        mBinding.toolbar.setNavigationOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            activity?.finish()
        }
        mBinding.searchFilter.setOnClickListener {
            filterLayout.show(requireActivity())
        }
        // Each subscription is switched to the main thread because its handler touches views, and
        // each is added to disposables.
        CommonUtils.observeSubject(viewModel.genreListSubject)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it.state) {
                    ResourceState.Empty -> {
                        mBinding.genreListRefresh.isRefreshing = false
                        stateHelper.showEmpty()
                    }

                    ResourceState.Loading -> {
                        mBinding.genreListState.showLoading()
                    }

                    // A new first page replaces the controller's books and resets hasMoreData to
                    // true, so paging can resume after an earlier end. The list then scrolls to
                    // the top. If the payload or its inner data is null, only the spinner stops.
                    ResourceState.Success -> {
                        mBinding.genreListRefresh.isRefreshing = false
                        val data = it.data
                        if (data != null && data.data != null) {
                            controller.setBooks(data.data)
                            loadMoreListener.setHasMoreData(true)
                            controller.showLoadMore()
                            mBinding.genreListList.scrollToPosition(0);
                            stateHelper.showContent()
                        }
                    }

                    is ResourceState.Error -> {
                        mBinding.genreListRefresh.isRefreshing = false
                        val message = ErrorMessageFormatter.format(
                            requireContext(),
                            it.state.code,
                            it.state.message
                        )
                        // A full-screen error appears only when no books are shown. Otherwise a
                        // toast is shown and the rows already loaded stay visible.
                        if (!controller.hasBooks()) {
                            stateHelper.setErrorDesc(message)
                            stateHelper.showError()
                        } else {
                            ToastUtils.show(requireContext(), message)
                        }
                    }

                    else -> {}
                }
            }
            .subscribe()
            .addTo(disposables)
        CommonUtils.observeSubject(viewModel.moreResultSubject)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // 结束加载更多
                loadMoreListener.setIsLoadMore(false)
                // The loading flag above is cleared for every emission, so the next scroll can
                // fetch again even after an error.
                when (it.state) {
                    // An empty page means there are no more pages. hasMoreData stays false, and
                    // the footer shows the end, until the next first-page Success sets it back to
                    // true.
                    ResourceState.Empty -> {
                        stateHelper.showContent()
                        loadMoreListener.setHasMoreData(false)
                        controller.showLoadMoreEnded()
                    }

                    ResourceState.Success -> {
                        val data = it.data
                        if (data != null && data.data != null) {
                            // Appends to the existing rows instead of replacing them.
                            controller.addBooks(data.data)
                        }
                    }

                    is ResourceState.Error -> {
                        mBinding.genreListRefresh.isRefreshing = false
                        val message = ErrorMessageFormatter.format(
                            requireContext(),
                            it.state.code,
                            it.state.message
                        )
                        ToastUtils.show(requireContext(), message)
                        // The footer switches to its failed state, while the rows already loaded
                        // stay in place.
                        controller.showLoadMoreFailed()
                    }

                    else -> {}
                }
            }
            .subscribe()
            .addTo(disposables)
        // New filter options clear the chips and both view model filters, then pass the options to
        // the filter sheet. Errors and other states are ignored here.
        CommonUtils.observeSubject(viewModel.searchFilterSubject)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it.state) {
                    ResourceState.Success -> {
                        // 处理顶部筛选 显示
                        mBinding.filterGroup.removeAllViews()
                        //更新筛选 可见性 数据
                        viewModel.categoryFilter = null
                        viewModel.statusFilter = null
                        it.data?.let { filter -> filterLayout.setData(filter) }
                    }

                    is ResourceState.Error -> {}

                    else -> {}
                }
            }
            .subscribe()
            .addTo(disposables)
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The screen title reported to analytics.
            put("\$title", "genre_books")
        }
    }

    override fun getScreenUrl(): String {
        return "genre_books"
    }

    override fun getPageName(): String {
        // The page name reported is the genre group id from the arguments.
        return groupId
    }

    /**
     * The filter button shows as selected while either filter is set. Clearing both deselects it.
     */
    private fun updateFilterState() {
        mBinding.searchFilter.isSelected =
            viewModel.categoryFilter != null || viewModel.statusFilter != null
    }

}
