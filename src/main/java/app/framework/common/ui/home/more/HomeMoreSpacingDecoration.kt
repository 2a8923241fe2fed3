/*
 * Adds fixed spacing around every row of the list, with extra top space above the first row only.
 */
package app.framework.common.ui.home.more

import util.convertToInt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HomeMoreSpacingDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val index = parent.getChildAdapterPosition(view)
    // Only adapter position 0 gets a top gap, so rows are not double-spaced.
    if (index == 0) {
      outRect.top = 15.convertToInt()
    }
    outRect.bottom = 15.convertToInt()
    outRect.left = 20.convertToInt()
    outRect.right = 12.convertToInt()
  }
}
