package app.framework.common.ui.search.hint

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.AppHelper

class SearchHintItemDecoration: RecyclerView.ItemDecoration() {

    /**
     * Sets only the bottom offset, so every item gets the same gap below it, from
     * AppHelper.convertToInt(16).
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = AppHelper.convertToInt(16)
    }
}
