/*
 * Adds 20dp of space to the right of and below each RecyclerView item.
 */
package app.framework.common.ui.download.manage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The super call zeroes outRect, so the left and top offsets stay 0.
        super.getItemOffsets(outRect, view, parent, state)
        // Converted from dp to pixels on every call, so the gap follows the screen density.
        val mSpace = util.DensityUtil.dp2px(20f).toInt()
        outRect.right = mSpace
        outRect.bottom = mSpace
    }
}
