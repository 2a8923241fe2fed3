/*
 * Handles taps on recommended books in the check-in dialog. It opens the tapped book's detail
 * screen from the dialog's context, then records the click for analytics with the recommendation's
 * posId as the recommendation id.
 */
package app.framework.common.ui.rewards.dialog

import android.view.View
import app.framework.common.ui.bookdetail.BookDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import group.deny.app.analytics.AnalyticsHelper
import app.model.Book
import app.model.StoreRecommend

class CheckInBookClickListener
    constructor(
        private val dialog: CheckInSuccessDialog, private val recommendation: StoreRecommend
)
    : OnItemClickListener() {
        override fun onSimpleItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The adapter's data must hold a Book at each position, or this cast throws
            // ClassCastException.
            val book = adapter.data[position] as Book
            BookDetailActivity.start(dialog.requireContext(), book.id.toString(), "checkin_popup ")
            AnalyticsHelper.trackBookClick(
                position = position,
                indexInList = position,
                recId = recommendation.posId.toString(),
                pagePvId = "checkin_popup ",
                bookId = book.id.toString()
            )
        }
}
