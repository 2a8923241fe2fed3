/*
 * Spaces genre cards as two columns, giving each card a wide outer gap and a narrow inner gap by
 * its parity; other row types get no offsets.
 */
package app.framework.common.ui.genre

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.genre.epoxy_models.GenreItemModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import util.dpToPx

/**
 * 两列布局：按位置奇偶设置左右间隔
 */
class GenreItemDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val pos = parent.getChildAdapterPosition(view)
    val adapter = parent.adapter
    if (adapter is EpoxyControllerAdapter && pos != RecyclerView.NO_POSITION) {
      val epoxyModel = adapter.getModelAtPosition(pos)
      if (epoxyModel is GenreItemModel) {
        // Parity comes from realPos, not the adapter position, so other rows in the adapter don't
        // shift the columns: realPos 0 gets 20dp left and 7dp right, and realPos 1 gets 7dp left
        // and 20dp right.
        val model = epoxyModel.realPos
        if (model % 2 == 0) {
          outRect.set(dpToPx(20), dpToPx(12), dpToPx(7), 0)
        } else {
          outRect.set(dpToPx(7), dpToPx(12), dpToPx(20), 0)
        }
      }
    }
  }
}
