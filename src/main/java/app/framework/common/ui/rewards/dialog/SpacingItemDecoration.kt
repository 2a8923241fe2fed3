/*
 * Gives every item 13 units of space, converted by convertToInt, on the left and right and none
 * above or below, so neighbouring items sit twice that far apart.
 */
package app.framework.common.ui.rewards.dialog

import util.convertToInt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)
        rect.set(
            13.convertToInt(), 0, 13.convertToInt(), 0
        )
    }
}
