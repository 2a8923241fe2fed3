/*
 * Handles taps on the chapter download list by moving the adapter's selection highlight to the
 * tapped chapter and binding that chapter in the fragment.
 */
package app.framework.common.ui.download

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.ChapterDownloadItem

class ChapterItemClickListener(
    private val fragment: ChapterDownloadFragment
) : OnItemClickListener() {

    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // A null adapter, or an item that is not a ChapterDownloadItem, leaves the tap with no
        // effect.
        val chapter = adapter?.data?.get(position)
        if (chapter is ChapterDownloadItem) {
            fragment.mAdapter.run {
                if (position != selectedPosition) {
                    val tempPos = selectedPosition
                    selectedPosition = position
                    // Both the old and the new row are redrawn, so the highlight leaves one and
                    // shows on the other. Tapping the row that is already selected still rebinds
                    // it.
                    notifyItemChanged(tempPos)
                    notifyItemChanged(selectedPosition)
                }
            }

            fragment.bindChapter(chapter)
        }
    }
}
