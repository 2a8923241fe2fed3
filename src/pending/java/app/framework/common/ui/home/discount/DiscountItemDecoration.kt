package app.framework.common.ui.home.discount

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.AppHelper

class DiscountItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the item for which this returns 0 gets top space. Every item gets 14 at the bottom,
        // so gaps between items stay 14 and don't double.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = AppHelper.convertToInt(14)
        }
        outRect.bottom = AppHelper.convertToInt(14)
        outRect.left = AppHelper.convertToInt(20)
        outRect.right = AppHelper.convertToInt(20)
    }
}
