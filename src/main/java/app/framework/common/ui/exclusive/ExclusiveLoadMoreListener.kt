/*
 * Connects the fragment's paging to scrolling: when the base LoadMoreRecyclerViewScrollListener
 * calls fetchMoreData, the fragment requests more recommendations.
 */
package app.framework.common.ui.exclusive

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class ExclusiveLoadMoreListener(
    val fragment: ExclusiveFragment,
    layoutManager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(layoutManager) {

    override fun fetchMoreData() {
        fragment.requestMoreRecommends()
    }
}
