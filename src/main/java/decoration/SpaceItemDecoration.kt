package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a vertical list: [verticalPadding] pixels above each row and below the last, and
 * [horizontalPadding] pixels on both sides of every row.
 */
class SpaceItemDecoration(private val verticalPadding: Int, private val horizontalPadding: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(horizontalPadding, verticalPadding, horizontalPadding, if (position == last) verticalPadding else 0)
    }
}
