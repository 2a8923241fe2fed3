/*
 * Handles row taps in the download list in two modes. When the fragment's selectGroup is visible,
 * a tap toggles that book in the adapter's selection and publishes the new count. Otherwise a tap
 * opens the reader, but only for a book whose download is finished.
 */
package app.framework.common.ui.download.manage

import android.view.View
import app.framework.common.ui.reader.ReaderActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.BookDownload

class DownloadItemClickListener(val fragment: ChapterDownloadManageFragment) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Visibility of the selection bar is the only signal of selection mode here.
        if (fragment.mBinding.selectGroup.visibility == View.VISIBLE) {
            fragment.mAdapter.run {
                val item = getItem(position)
                // The id set and the position set are changed together so they stay in step, and
                // clearSelection empties both at once.
                if (selectedIds.contains(item.bookId)) {
                    selectedIds.remove(item.bookId)
                    selectedPositions.remove(position)
                } else {
                    selectedIds.add(item.bookId)
                    selectedPositions.add(position)
                }
                // Publishes the selected count, then rebinds only this row so its checkbox shows
                // the new state.
                selectionHolder.publish(selectedIds.size)
                notifyItemChanged(position)
            }
        } else {

            // Only state 0 (downloaded) opens the reader. Waiting (1) and downloading (2) rows
            // ignore the tap.
            if ((fragment.mAdapter.data[position] as BookDownload).downloadState != 0) {
                return
            }
            ReaderActivity.start(
                fragment.requireContext(),
                (fragment.mAdapter.data[position] as BookDownload).bookId
            )
        }
    }
}
