/*
 * Gives each item of a decorated RecyclerView 8 dp of space on its left and right edges; top and
 * bottom keep whatever the base call set.
 */
package app.framework.common.ui.library.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx

class DialogItemSpacingDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = dpToPx(8)
        outRect.left = dpToPx(8)
    }
}
