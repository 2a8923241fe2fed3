/*
 * Callable that asks the reader view model to add the book to the bookshelf, then logs it for
 * analytics.
 */
package app.framework.common.ui.reader

import group.deny.app.analytics.AnalyticsHelper

class AddToLibraryAction(private val fragment: ReaderFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addToBookshelf()
        AnalyticsHelper.trackBookInLib(fragment.bookId.toString(), fragment.viewModel.bookInfo?.status.toString(), true, "0")
    }
}
