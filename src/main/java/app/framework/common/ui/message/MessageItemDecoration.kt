/*
 * Pads each message row 20dp left and right and 14dp above, converting dp to pixels on every call.
 */
package app.framework.common.ui.message

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx

class MessageItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.apply {
            left = dpToPx(20)
            right = dpToPx(20)
            top = dpToPx(14)
        }
    }
}
