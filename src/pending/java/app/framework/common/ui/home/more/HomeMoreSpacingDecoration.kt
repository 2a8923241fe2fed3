package app.framework.common.ui.home.more

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.AppHelper

class HomeMoreSpacingDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val index = parent.getChildAdapterPosition(view)
    // Only the first item gets top space. The gaps between items come from the bottom offset
    // alone, so they are not doubled.
    if (index == 0) {
      outRect.top = AppHelper.convertToInt(15)
    }
    outRect.bottom = AppHelper.convertToInt(15)
    outRect.left = AppHelper.convertToInt(20)
    outRect.right = AppHelper.convertToInt(12)
  }
}
