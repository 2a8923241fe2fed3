/*
 * Gives every activity-center row 20dp left and right insets and 12dp below, and adds a 20dp top
 * inset to the first row only.
 */
package app.framework.common.ui.activitycenter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtil

/**
 * Activity List间距
 */
class ActivityCenterItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val leftPadding = DensityUtil.dp2px(20f)
        val topPadding = DensityUtil.dp2px(12f)
        // getChildAdapterPosition returns NO_POSITION (-1) for views without an adapter position,
        // so those never get a top inset; only row 0 does, and it uses the 20dp value.
        if (position == 0) {
            outRect.top = leftPadding
        }
        outRect.bottom = topPadding
        outRect.left = leftPadding
        outRect.right = leftPadding
    }
}
