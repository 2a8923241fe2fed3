/*
 * Adds 15dp below each tag book item and 20dp on the left and right. The first item also gets 15dp
 * above, but only while the fragment's filter group is not visible.
 */
package app.framework.common.ui.home.tag

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx

class TagBookListItemDecoration(val fragment: TagBookListFragment) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            val binding = fragment.mBinding
            if (binding.filterGroup.visibility != View.VISIBLE) {
                outRect.top = dpToPx(15)
            }
        }
        outRect.bottom = dpToPx(15)
        outRect.left=dpToPx(20)
        outRect.right=dpToPx(20)


    }
}
