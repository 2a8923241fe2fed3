/*
 * Opens the gift and vote dialog for the current book, with the fragment as its send-gift
 * listener, then logs the click.
 */
package app.framework.common.ui.bookdetail

import androidx.core.os.bundleOf
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import group.deny.app.analytics.BookEventTracker

class SendGiftAction(private val fragment: BookDetailFragment) : () -> Unit {
    override fun invoke() {
        val bookId = fragment.bookId.toInt()
        GiftsPackVoteFragmentDialog
            .newInstance(bookId, "details")
            .also { it.setSendGiftListener(fragment) }
            .show(fragment.childFragmentManager, null)
        // Both trackers record the click with the position detail.
        BookEventTracker.mFbLogger.logEvent("send_gift_click", bundleOf("position" to "detail"))
        BookEventTracker.mAnalytics.sendGiftClick("detail")
    }
}
