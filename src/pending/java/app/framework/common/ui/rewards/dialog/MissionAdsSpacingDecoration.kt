package app.framework.common.ui.rewards.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.AppHelper

class MissionAdsSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item, the first included, gets the same offsets. With a bottom of 0, the gap
        // between items is the top value alone.
        outRect.set(
            AppHelper.convertToInt(15),
            AppHelper.convertToInt(6),
            AppHelper.convertToInt(15),
            0)
    }
}
