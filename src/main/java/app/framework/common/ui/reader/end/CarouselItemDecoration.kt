/*
 * Adds spacing around each child of a RecyclerView: every item gets a top gap and a trailing gap,
 * and the item at adapter position 0 also gets a larger leading gap.
 */
package app.framework.common.ui.reader.end

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import util.convertToInt

class CarouselItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view with no adapter position gives -1 here, so it takes the else branch and is spaced
        // like any later item.
        val position: Int = parent.getChildAdapterPosition(view)

        outRect.top = 12.convertToInt()
        // Only the first item gets a leading inset.
        if (position == 0) {
            outRect.left = 20.convertToInt()
            outRect.right = 12.convertToInt()
        } else {
            outRect.right = 12.convertToInt()
        }
    }
}
