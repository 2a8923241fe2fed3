/*
 * Records the reader list's visible range in fields on the fragment. It asks the fragment to
 * recompute scroll progress when scrolling stops, when the top or bottom is reached, or when the
 * fragment has flagged a pending update.
 */
package app.framework.common.ui.reader

import android.widget.AbsListView

class ReaderScrollListener(private val fragment: ReaderFragment) : AbsListView.OnScrollListener {

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // When the list is empty, nothing is stored and progress is left as it was.
        if (totalItemCount <= 0) {
            return
        }

        // Both bounds are stored 1-based. For example, first index 10 with 5 rows visible stores
        // 11 and 15, so lastItem equal to totalItemCount means the bottom is showing.
        fragment.firstVisibleItem = firstVisibleItem + 1
        val firstItem = fragment.firstVisibleItem
        fragment.lastVisibleItem = firstVisibleItem + visibleItemCount
        val lastItem = fragment.lastVisibleItem
        fragment.totalItemCount = totalItemCount

        if (fragment.pendingScrollUpdate || firstItem == 1 || lastItem == totalItemCount) {
            // Cleared first, so a pending request causes exactly one update.
            fragment.pendingScrollUpdate = false
            fragment.updateScrollProgress(fragment.computeScrollProgress())
        }
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            fragment.updateScrollProgress(fragment.computeScrollProgress())
        }
    }
}
