/*
 * Gives every search result item the same left, right and bottom offsets of 20 passed through
 * convertToInt, and leaves the top at the superclass's zero.
 */
package app.framework.common.ui.search.result

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.convertToInt

/**
 * 搜索结果项的左、右、下间距。
 */
class SearchResultItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = 20.convertToInt()
        outRect.right = 20.convertToInt()
        outRect.bottom = 20.convertToInt()
    }
}
