package app.framework.common.ui.search.hint

import util.convertToInt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SearchHintItemDecoration: RecyclerView.ItemDecoration() {

    /**
     * Sets only the bottom offset, so every item gets the same gap below it, from
     * 16.convertToInt().
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = 16.convertToInt()
    }
}
