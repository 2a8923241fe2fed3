/*
 * Long-press handler for library rows, which opens the book info dialog outside manage mode and
 * logs the press to both analytics trackers. It does nothing while the selection group bar is
 * visible, for rows with bookId -1, and for folder rows (names in folderNameSet) unless manage
 * mode is on.
 */
package app.framework.common.ui.library

import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import app.model.ExtendBookShelf
import group.deny.app.analytics.BookEventTracker
import util.vibrate

class ShelfLongClickListener(
        private val fragment: LibraryFragment
) : OnItemLongClickListener() {
    override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.mBinding.selectGroup.visibility == View.VISIBLE) return
        // This reads from fragment.selectAdapter, not from the adapter passed in, so it assumes
        // both share positions.
        val item = fragment.selectAdapter.data[position]
        if (item.bookShelf.bookId == -1) return

        val dataList = adapter.data
        // The size check guards the cast and index on the adapter that raised the event.
        if (dataList.size > position) {
            val data = dataList[position] as ExtendBookShelf
            if (!fragment.isManageMode && fragment.folderNameSet.contains(data.bookShelf.folderName)) {
                return
            }
            fragment.requireContext().vibrate()
            fragment.showBookInfoDialog(data, isManageMode = false)
            BookEventTracker.mFbLogger.logEvent(
                    "lib_book_long_click",
                    bundleOf("dir" to "false")
            )
            BookEventTracker.mAnalytics.libBookLongClick(
                    false
            )
        }
    }
}
