/*
 * Adds the book to the bookshelf when it is not in the library but the fragment asked for adding,
 * then logs the event. A null book status is sent as "0".
 */
package app.framework.common.ui.reader

import group.deny.app.analytics.AnalyticsHelper

class BookInLibObserver(private val fragment: ReaderFragment) : (Boolean) -> Unit {

    override fun invoke(isInLibrary: Boolean) {
        if (!isInLibrary && fragment.addToLibrary) {
            fragment.issueViewModel.addToBookshelf()
            AnalyticsHelper.trackBookInLib(
                fragment.bookId.toString(), fragment.issueViewModel.bookInfo?.status?.toString()
                    ?: "0", false, "6"
            )
        }
    }
}
