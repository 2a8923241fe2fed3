/*
 * Fetches the next page of search results when the scroll listener's base asks for more. It marks
 * loading, shows the controller's load-more footer, then searches with the view model's keyword,
 * page and filters. Errors become Error Resources, so MoreSearchResultHandler gets both outcomes,
 * and the subscription joins the view model's disposables so onCleared cancels it.
 */
package app.framework.common.ui.search.result

import androidx.recyclerview.widget.RecyclerView
import errors.resolve
import resource.Resource
import resource.ResourceState
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class SearchResultLoadMoreListener(
    val fragment: SearchResultFragment,
    manager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(manager) {

    override fun fetchMoreData() {
        setIsLoadMore(true)
        fragment.controller.showLoadMore()

        val viewModel=fragment.viewModel
        // Arguments mirror requestSearchResult; this method reads viewModel.page but does not
        // change it.
        viewModel.repository.searchBooks(
            viewModel.keyword,
            viewModel.page,
            null,
            "7",
            true,
            viewModel.filterName?.second,
            viewModel.filterRange?.first,
            viewModel.filterValue?.first
        )
            .map(MoreSearchResultMapper)
            .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
            .doOnSuccess(MoreSearchResultHandler(viewModel))
            .subscribe()
            .let(viewModel.disposables::add)
    }
}
