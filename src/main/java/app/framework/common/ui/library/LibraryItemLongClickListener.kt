/*
 * Opens the book info dialog when a library row is long-pressed, after a short vibration. It also
 * logs the press to two analytics trackers, with the dir flag set to true.
 */
package app.framework.common.ui.library

import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import group.deny.app.analytics.BookEventTracker
import app.model.ExtendBookShelf
import util.ViewUtil

class LibraryItemLongClickListener(private val fragment: LibraryFragment) : OnItemLongClickListener() {
    override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // In selection mode, long presses are ignored.
        if (fragment.mBinding.selectGroup.visibility == View.VISIBLE) {
            return
        }
        val data = adapter.data
        // A position past the end of the data list is ignored, with no vibration and no logging.
        if (data.size > position) {
            val item = data[position] as ExtendBookShelf
            ViewUtil.vibrate(fragment.requireContext())
            fragment.showBookInfoDialog(item, true)
            BookEventTracker.apply {
                mFbLogger.logEvent("lib_book_long_click", bundleOf("dir" to "true"))
                mAnalytics.libBookLongClick(true)
            }
        }
    }
}
