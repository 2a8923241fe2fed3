/*
 * Adds 15 left, 6 top, 15 right and 0 bottom offset to every list row, each value passed through
 * convertToInt.
 */
package app.framework.common.ui.rewards.dialog

import util.convertToInt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MissionAdsSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(
            15.convertToInt(),
            6.convertToInt(),
            15.convertToInt(),
            0)
    }
}
