/*
 * Adds padding around each RecyclerView item: 20 on the left and right, 14 below, and 14 above the
 * first item only. Each amount goes through convertToInt before it is used.
 */
package app.framework.common.ui.home.discount

import util.convertToInt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DiscountItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only adapter position 0 gets a top gap. Every later item is already 14 below its
        // neighbour because of that neighbour's bottom gap, so adding top space to them would
        // double the gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 14.convertToInt()
        }
        outRect.bottom = 14.convertToInt()
        outRect.left = 20.convertToInt()
        outRect.right = 20.convertToInt()
    }
}
