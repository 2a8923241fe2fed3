/*
 * Starts the reader for the current book from the detail page, then logs the read click to both
 * trackers.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.reader.ReaderActivity
import group.deny.app.analytics.BookEventTracker

class ReadAction(private val fragment: BookDetailFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        ReaderActivity.createIntent(
            fragment.requireContext(),
            fragment.bookId.toIntOrNull() ?: 0,
            0,
            "details",
            "2"
        ).also(fragment::startActivity)
        BookEventTracker.mFbLogger.logEvent("detail_read", null)
        BookEventTracker.mAnalytics.detailRead()
    }
}
