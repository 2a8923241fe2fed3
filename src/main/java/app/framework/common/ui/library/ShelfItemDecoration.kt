/*
 * Spaces grid items so every column gets the same total horizontal inset, with outer margins of
 * side and gaps of padding. When hasHeader is set, the header at adapter position 0 gets no
 * offsets, and the other positions shift down by one so columns count from the first real item.
 */
package app.framework.common.ui.library

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx

class ShelfItemDecoration : RecyclerView.ItemDecoration() {
    var hasHeader: Boolean = false
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            var position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                if (hasHeader) {
                    return
                }
            }
            if (hasHeader) {
                position -= 1
            }

            val padding = 19f.dpToPx()
            val side = 19f.dpToPx()
            // 计算水平间距
            val totalSpace = side * 2 + padding * (spanCount - 1)
            // itemWidth is each column's share of the total inset. Example with 3 spans and p =
            // 19dp: total = 4p and the share is 4p/3. Column 0 gets left p and right p/3. Column 1
            // gets 2p/3 on both sides. Column 2 gets p/3 and p. So each gap is 4p/3 and both edges
            // are p.
            val itemWidth = totalSpace / spanCount

            // 设置item的左右间距
            outRect.left = (position % spanCount * (padding - itemWidth) + side).toInt()
            outRect.right = ((position % spanCount + 1) * totalSpace / spanCount - position % spanCount * padding - side).toInt()
            outRect.bottom = 12f.dpToPx().toInt()
        }
    }
}
