package app.framework.common.ui.home.tag

import androidx.recyclerview.widget.RecyclerView
import androidx.room.g_2
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class TagBookListLoadMoreListener(val fragment: TagBookListFragment, layoutManager: RecyclerView.LayoutManager) :
    LoadMoreRecyclerViewScrollListener(layoutManager) {
    override fun fetchMoreData() {
        // Load-more state is set before the request so the footer shows while fetching.
        fragment.loadMoreListener.setIsLoadMore(true)
        fragment.controller.showLoadMore()
        val viewModel = fragment.getViewModel()
        val single = viewModel.repository.searchBooks("", viewModel.currentPage, null, viewModel.source, true, viewModel.tag,
            viewModel.sortFilter?.first, viewModel.statusFilter?.first)
        // Errors become the fallback value instead of failing the stream, and the disposable is
        // kept so the view model can cancel it.
        viewModel.disposables.add(single
            .map { it.map { book -> SearchMoreBookMapper(book) } }
            .onErrorReturn(g_2.s)
            .doOnSuccess(SearchMoreBookHandler(viewModel))
            .subscribe()
        )
    }

}
