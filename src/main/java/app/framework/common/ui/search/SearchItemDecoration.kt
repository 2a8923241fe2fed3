/*
 * Adds top spacing before book-name suggestion rows in an Epoxy-backed list and leaves every other
 * row without an offset.
 */
package app.framework.common.ui.search

import util.convertToInt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter

class SearchItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val bindingPosition = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // Position 0, NO_POSITION (-1), models of other types and adapters that are not Epoxy all
        // get an empty offset, so the first row keeps no gap.
        if (adapter is EpoxyControllerAdapter && bindingPosition > 0) {
            val modelItem = adapter.getModelAtPosition(bindingPosition)
            if (modelItem is SearchBookByNameItem_) {
                outRect.top = 8.convertToInt()
            } else {
                outRect.setEmpty()
            }
        } else {
            outRect.setEmpty()
        }
    }
}
