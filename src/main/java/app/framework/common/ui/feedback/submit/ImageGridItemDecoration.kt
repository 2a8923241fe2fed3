package app.framework.common.ui.feedback.submit

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx

/** Even gaps around the images of the feedback's image grid. */
class ImageGridItemDecoration(private val fragment: SubmitFeedBackFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = dpToPx(4)
        outRect.set(gap, gap, gap, gap)
    }
}
