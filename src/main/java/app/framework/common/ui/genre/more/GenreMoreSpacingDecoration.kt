/*
 * Supplies item spacing for a RecyclerView, and reads the owning fragment's binding to decide
 * whether the first item gets a top gap.
 */
package app.framework.common.ui.genre.more

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.AppHelper

class GenreMoreSpacingDecoration(private val fragment: GenreMoreFragment) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == 0) {
            val binding = fragment.mBinding
            // The first item gets a top offset only while the filter group is not visible. When
            // the filter group is shown, the top stays at whatever offset the RecyclerView passed
            // in.
            if (binding.filterGroup.visibility != View.VISIBLE) {
                outRect.top = AppHelper.convertToInt(14)
            }
        }

        outRect.bottom = AppHelper.convertToInt(14)
        outRect.left = AppHelper.convertToInt(20)
        outRect.right = AppHelper.convertToInt(20)
    }
}
