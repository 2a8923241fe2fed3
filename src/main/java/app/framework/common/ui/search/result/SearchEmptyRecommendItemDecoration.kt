/*
 * Adds a fixed 20 dp gap to the right of and below every item, on top of whatever the base class
 * sets.
 */
package app.framework.common.ui.search.result

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtil

class SearchEmptyRecommendItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.right = DensityUtil.dpToPx(20f).toInt()
        // Bottom reuses the right value, so both gaps are the same pixel count on any screen
        // density.
        outRect.bottom = outRect.right
    }
}
