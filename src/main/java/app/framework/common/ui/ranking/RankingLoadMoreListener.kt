/*
 * Asks the fragment for the next page when scrolling nears the end.
 */
package app.framework.common.ui.ranking

import androidx.recyclerview.widget.RecyclerView

import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class RankingLoadMoreListener(
    private val fragment: RankingFragment,
    manager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(manager) {
    override fun fetchMoreData() {
        val controller = fragment.mController
        // Skips fetching while the adapter holds no rows, since nothing has loaded yet.
        if (controller.adapter.itemCount == 0) {
            return
        }
        fragment.loadData(fragment.viewModel.page + 1)
    }
}
