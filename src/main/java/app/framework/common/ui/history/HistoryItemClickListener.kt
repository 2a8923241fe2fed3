/*
 * Handles taps on history rows in one of two modes, chosen by whether the fragment's selectGroup
 * is visible. In selection mode a tap toggles the row's book id and position in the adapter's
 * selection sets, republishes the count and redraws only that row. Otherwise it opens the reader
 * for the book, except for book types 3 and 6, which only show the library_warn_comic toast.
 */
package app.framework.common.ui.history

import android.view.View
import app.framework.common.ui.reader.ReaderActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R

class HistoryItemClickListener(val fragment: HistoryFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (fragment.mBinding.selectGroup.visibility == View.VISIBLE) {
            val historyAdapter = fragment.adapter
            val item = historyAdapter.getItem(position)
            // Ids and positions are added and removed together, so the two sets change in step;
            // selectedCount is taken from the id set.
            if (historyAdapter.selectedBookIds.contains(item.bookId)) {
                historyAdapter.selectedBookIds.remove(item.bookId)
                historyAdapter.selectedPositions.remove(position)
            } else {
                historyAdapter.selectedBookIds.add(item.bookId)
                historyAdapter.selectedPositions.add(position)
            }
            historyAdapter.selectedCount.setValue(historyAdapter.selectedBookIds.size)
            historyAdapter.notifyItemChanged(position)
        } else {
            val book = fragment.adapter.data[position]
            val bookId = book.bookId
            val bookType = book.bookType
            if (bookType == 3 || bookType == 6) {
                ToastUtils.show(fragment.requireContext(), fragment.getString(R.string.library_warn_comic))
            } else {
                ReaderActivity.start(
                    fragment.requireContext(),
                    bookId,
                    source = "history"
                )
            }
        }
    }


}
