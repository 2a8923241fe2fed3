package app.framework.common.ui.home.model_helpers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list is scrolled down to its last item, unless a page is
 * already loading or the last page has been reached.
 */
abstract class LoadMoreRecyclerViewScrollListener(private val layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.OnScrollListener() {
    private var isLoadMore = false
    private var hasMoreData = true

    abstract fun fetchMoreData()

    fun setIsLoadMore(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
    }

    fun setHasMoreData(hasMoreData: Boolean) {
        this.hasMoreData = hasMoreData
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || isLoadMore || !hasMoreData) return
        val lastVisible = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        if (lastVisible >= layoutManager.itemCount - 1) {
            fetchMoreData()
        }
    }
}
