/*
 * When the base scroll listener asks for more data, this flags the fragment's load-more listener
 * and shows the controller's loading row. It then asks the view model for more recommendations,
 * offset by the controller's getMoreBooksSize().
 */
package app.framework.common.ui.home

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class HomeLoadMoreScrollListener(
    private val fragment: HomeFragment,
    manager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(manager) {

    override fun fetchMoreData() {
        fragment.loadMoreListener.setIsLoadMore(true)
        fragment.homeController.showLoadMore()
        fragment.mViewModel.requestMoreRecommends(fragment.homeController.getMoreBooksSize())
    }

}
