/*
 * Shows a paged list of books for one tag keyword and an optional section, with a filter panel for
 * sort and status. The keyword and section come from the fragment arguments and feed the factory
 * of a fragment-scoped TagSearchViewModel. onViewCreated wires the RecyclerView to a
 * TagListController and a load-more scroll listener, then subscribes to three view-model streams:
 * first-page results, next-page results and filter options. Retry, pull-to-refresh, filter submits
 * and chip removals all call reload, and the stream handlers then switch between content, empty
 * and error states.
 */
package app.framework.common.ui.home.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import app.framework.common.widgets.DefaultStateHelper
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.SearchWordItemBinding
import app.ui.binding.TagListBinding
import group.deny.app.analytics.BookEventTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import resource.ResourceState
import errors.ErrorMessageFormatter

class TagBookListFragment : BaseFragment<TagListBinding>(), ScreenAutoTracker {

    /** The view model, under the name the Java click dispatchers call. */
    val viewModel get() = mViewModel

    /**
     * Holds the argument keys; the companion is also exposed as a field for the Java dispatchers.
     */
    companion object {
        /** The companion, under the name the dispatchers read. */
        @JvmField val companion = this
        /**
         * Key for the tag text, which becomes the toolbar title and the first factory argument.
         */
        const val ARG_KEYWORD = "keyword"
        const val ARG_SECTION_ID = "section_id"
    }

    /**
     * Read once on first access; yields an empty string when there are no arguments or the key has
     * no value.
     */
    private val bookTag by lazy {
        arguments?.getString(ARG_KEYWORD, "") ?: ""
    }

    /**
     * May be null; it is passed to the factory unchanged.
     */
    private val bookSection by lazy {
        arguments?.getString(ARG_SECTION_ID)
    }

    /**
     * Touches mBinding and viewLifecycleOwner, so its first use must come after the view exists;
     * only the stream handlers set up in onViewCreated reach it. The error state's retry button
     * reloads the first page.
     */
    private val mStateHelper by lazy {
        DefaultStateHelper(mBinding.statusLayout).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorWithRetry(getString(R.string.something_went_wrong)) {
                mViewModel.reload()
            }
        }
    }

    /** The filter panel under the name the shared click listener reads. */
    val filterLayout get() = mFilterLayout

    /**
     * Built lazily on first use, which is either the filter button tap or the filter-options
     * stream.
     */
    private val mFilterLayout by lazy {
        FilterLayout(requireContext()).apply {
            // The second pair passed to the listener is not used here.
            setOnSubmitListener { isSubmit, _, status, sort ->
                if (!isSubmit) return@setOnSubmitListener
                // Stored before updateFilterState, which reads these two fields to highlight the
                // filter button.
                mViewModel.sortFilter = sort
                mViewModel.statusFilter = status
                updateFilterState()
                // Clears old chips first so that resubmitting does not duplicate them; the group
                // stays hidden if both filters come back null.
                mBinding.filterGroup.removeAllViews()
                mBinding.filterGroup.visibility = View.GONE
                // Only a non-null filter gets a chip; the pair's second element is the label shown
                // on it.
                mViewModel.sortFilter?.let { sortFilter ->
                    val sortFilterBinding = SearchWordItemBinding.inflate(
                        layoutInflater,
                        mBinding.filterGroup,
                        false,
                    )
                    sortFilterBinding.itemWord.text = sortFilter.second
                    // Removing a chip clears only this filter, hides the group once it is empty,
                    // tells the panel to reset that selection, and reloads with the filter that
                    // remains.
                    sortFilterBinding.itemClear.setOnClickListener {
                        mBinding.filterGroup.removeView(sortFilterBinding.root)
                        if (mBinding.filterGroup.childCount == 0) {
                            mBinding.filterGroup.visibility = View.GONE
                        }
                        updateSelection(3, true)
                        mViewModel.sortFilter = null
                        updateFilterState()
                        mViewModel.reload()
                    }
                    mBinding.filterGroup.addView(sortFilterBinding.root)
                    mBinding.filterGroup.visibility = View.VISIBLE
                }
                mViewModel.statusFilter?.let { statusFilter ->
                    val statusFilterBinding = SearchWordItemBinding.inflate(
                        layoutInflater,
                        mBinding.filterGroup,
                        false,
                    )
                    statusFilterBinding.itemWord.text = statusFilter.second
                    statusFilterBinding.itemClear.setOnClickListener {
                        mBinding.filterGroup.removeView(statusFilterBinding.root)
                        if (mBinding.filterGroup.childCount == 0) {
                            mBinding.filterGroup.visibility = View.GONE
                        }
                        // Same steps as the sort chip, but for the status filter, with the panel
                        // index for status.
                        updateSelection(2, true)
                        mViewModel.statusFilter = null
                        updateFilterState()
                        mViewModel.reload()
                    }
                    mBinding.filterGroup.addView(statusFilterBinding.root)
                    mBinding.filterGroup.visibility = View.VISIBLE
                }
                // Puts the list footer back into its load-more state, since an earlier list may
                // have ended, before reloading with the new filters.
                controller.showLoadMore()
                mViewModel.reload()
            }
        }
    }

    /**
     * ViewModelProvider keeps one instance per fragment and reuses it across configuration
     * changes, so the tag and section given to the factory are fixed at first creation.
     */
    val mViewModel by lazy {
        ViewModelProvider(
            this,
            TagSearchViewModel.Factory(bookTag, bookSection),
        )[TagSearchViewModel::class.java]
    }

    /**
     * Both are assigned in onViewCreated; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: TagListController
    lateinit var loadMoreListener: LoadMoreRecyclerViewScrollListener
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TagListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.title = bookTag
        mBinding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        controller = TagListController().apply {
            // Logs a click event keyed by book id, then opens the book detail with "tag_books" as
            // its source; the other three callback values are ignored.
            setOnBookItemClickedListener { bookId, _, _, _ ->
                val properties = hashMapOf("book_id" to bookId)
                BookEventTracker.logEvent("tag_book_click", properties)
                BookDetailActivity.start(
                    requireContext(),
                    bookId,
                    from = "tag_books",
                )
            }
            // A tag tapped inside the list opens a new tag list screen for that tag and section.
            mFlItemClick = { tag, section ->
                TagBookListActivity.navigateToTagBooks(requireContext(), tag, section)
            }
        }
        mBinding.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(TagBookListItemDecoration(this@TagBookListFragment))
            // layoutManager was assigned just above, so the elvis fallback only satisfies
            // nullability.
            loadMoreListener = TagBookListLoadMoreListener(
                this@TagBookListFragment,
                layoutManager ?: LinearLayoutManager(requireContext()),
            )
            addOnScrollListener(loadMoreListener)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.reload()
        }
        mBinding.searchFilter.setOnClickListener {
            mFilterLayout.show(requireActivity())
        }

        // First-page stream: every event stops the pull-to-refresh spinner before its state is
        // handled.
        mDisposables.add(
            mViewModel.resultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    mBinding.refreshLayout.isRefreshing = false
                    when (val state = result.state) {
                        // A success with null data changes nothing; an empty list shows the empty
                        // state; otherwise the list is replaced, paging is re-enabled and the view
                        // scrolls to the top.
                        ResourceState.Success -> {
                            val bookItems = result.data?.data
                            if (bookItems != null) {
                                if (bookItems.isEmpty()) {
                                    mStateHelper.showEmpty()
                                } else {
                                    mStateHelper.showContent()
                                    controller.setBooks(bookItems)
                                    // A new first page can be followed by more pages, whatever an earlier list reached.
                                    loadMoreListener.setHasMoreData(true)
                                    mBinding.recyclerView.scrollToPosition(0)
                                }
                            }
                        }
                        is ResourceState.Empty -> {
                            // With no books on screen the empty-with-recommendations state is
                            // shown; otherwise the current books stay and paging is marked
                            // finished.
                            if (!controller.hasBooks()) {
                                mStateHelper.showEmptyRecommend()
                            } else {
                                mStateHelper.showContent()
                                loadMoreListener.setHasMoreData(false)
                                controller.showLoadMoreEnded()
                            }
                        }
                        is ResourceState.Error -> {
                            val msg =
                                ErrorMessageFormatter.format(requireContext(), state.code, state.desc)
                            // A full-screen error appears only when no books are shown; otherwise
                            // a toast reports it and the existing list stays visible.
                            if (!controller.hasBooks()) {
                                mStateHelper.setErrorDesc(msg)
                                mStateHelper.showError()
                            } else {
                                ToastUtils.show(requireContext(), msg)
                            }
                        }
                        ResourceState.Loading -> {
                            // Goes straight to the status layout rather than through mStateHelper.
                            mBinding.statusLayout.showLoading()
                        }
                        ResourceState.Complete -> {
                            mStateHelper.showEmpty()
                        }
                        else -> {}
                    }
                }
                .subscribe()
        )
        // Next-page stream: clearing the loading flag lets the scroll listener ask for another
        // page.
        mDisposables.add(
            mViewModel.moreResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    mBinding.refreshLayout.isRefreshing = false
                    loadMoreListener.setIsLoadMore(false)
                    when (val state = result.state) {
                        ResourceState.Success -> {
                            val bookItems = result.data?.data
                            if (bookItems != null) {
                                // An empty page ends paging and shows the end footer; a non-empty
                                // page is appended to the current books.
                                if (bookItems.isEmpty()) {
                                    mStateHelper.showContent()
                                    loadMoreListener.setHasMoreData(false)
                                    controller.showLoadMoreEnded()
                                } else {
                                    controller.addBooks(bookItems)
                                }
                            }
                        }
                        is ResourceState.Empty -> {
                            mStateHelper.showContent()
                            loadMoreListener.setHasMoreData(false)
                            controller.showLoadMoreEnded()
                        }
                        is ResourceState.Error -> {
                            val msg =
                                ErrorMessageFormatter.format(requireContext(), state.code, state.desc)
                            ToastUtils.show(requireContext(), msg)
                            // Paging is not marked finished here; only the footer switches to its
                            // failed state.
                            controller.showLoadMoreFailed()
                        }
                        ResourceState.Complete -> {
                            controller.showLoadMoreEnded()
                        }
                        else -> {}
                    }
                }
                .subscribe()
        )
        // Filter-options stream: when new options arrive, any chosen sort and status are dropped
        // and their chips removed, so the panel and the view model start with no selection.
        mDisposables.add(
            mViewModel.filterSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    when (result.state) {
                        ResourceState.Success -> {
                            mBinding.filterGroup.removeAllViews()
                            mBinding.filterGroup.visibility = View.GONE
                            mViewModel.sortFilter = null
                            mViewModel.statusFilter = null
                            updateFilterState()
                            // A success with null data still clears the selection but leaves the
                            // panel's options unchanged.
                            result.data?.let { filter ->
                                mFilterLayout.setData(filter)
                            }
                        }
                        is ResourceState.Error -> {}
                        else -> {}
                    }
                }
                .subscribe()
        )
    }

    /**
     * Screen name reported to the analytics SDK through ScreenAutoTracker.
     */
    override fun getScreenUrl(): String {
        return "tag_books"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "tag_books")
        }
    }

    /**
     * Highlights the filter button when at least one of sort or status is set, and clears the
     * highlight when both are null.
     */
    private fun updateFilterState() {
        mBinding.searchFilter.isSelected =
            mViewModel.sortFilter != null || mViewModel.statusFilter != null
    }
}
