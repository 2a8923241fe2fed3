/*
 * Spaces the premium list rows: every row gets equal side insets and a bottom gap, and only the
 * first row also gets a top gap. All sizes pass through convertToInt.
 */
package app.framework.common.ui.payment.premium

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.convertToInt

class PremiumItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val paddingSide = 15.convertToInt()

        // Later rows need no top inset because the row above already leaves its bottom gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 10.convertToInt()
        } else {
            outRect.top = 0
        }
        outRect.left = paddingSide
        outRect.right = paddingSide
        outRect.bottom = 5.convertToInt()
    }
}
