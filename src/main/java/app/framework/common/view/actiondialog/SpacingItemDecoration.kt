/*
 * Adds 8 dp to the left and right of every RecyclerView item, so neighbouring items end up 16 dp
 * apart. Top and bottom keep the default of zero.
 */
package app.framework.common.view.actiondialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = dpToPx(8)
        outRect.left = dpToPx(8)
    }
}
