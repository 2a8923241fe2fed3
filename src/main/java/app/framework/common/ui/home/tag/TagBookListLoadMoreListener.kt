/*
 * Loads the next page of tag books when the inherited scroll listener asks for more data. It first
 * marks loading and shows the controller's load-more footer.
 */
package app.framework.common.ui.home.tag

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import resource.Resource

class TagBookListLoadMoreListener(val fragment: TagBookListFragment, layoutManager: RecyclerView.LayoutManager) :
    LoadMoreRecyclerViewScrollListener(layoutManager) {
    override fun fetchMoreData() {
        fragment.loadMoreListener.setIsLoadMore(true)
        fragment.controller.showLoadMore()
        val viewModel = fragment.mViewModel
        val single = viewModel.repository.searchBooks("", viewModel.currentPage, null, viewModel.source, true, viewModel.tag,
            viewModel.sortFilter?.first, viewModel.statusFilter?.first)
        // Errors become a Resource holding the throwable, so the success handler sees failures as
        // well. The subscription is kept in the view model's disposables.
        viewModel.disposables.add(single
            .map(TagSearchViewModelRequestMoreDataSearchMoreBook1)
            .onErrorReturn { Resource(it) }
            .doOnSuccess(TagSearchViewModelRequestMoreDataSearchMoreBook3(viewModel))
            .subscribe()
        )
    }

}
