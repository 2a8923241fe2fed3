/*
 * Toggles the current book's shelf membership from the detail screen, using the fragment's
 * isLoaded flag to choose between removal and addition.
 */
package app.framework.common.ui.bookdetail

import androidx.core.os.bundleOf
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker

class AddToLibraryAction(
    private val fragment: BookDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // BookFavObserver sets isLoaded; only the add branch reports analytics, so a removal
        // records no events here.
        if (fragment.isLoaded) {
            fragment.mViewModel.removeFromBookShelf()
        } else {
            fragment.mViewModel.addToBookShelf()
            BookEventTracker.addToWishlist(fragment.bookId)
            BookEventTracker.mFbLogger.logEvent(
                "fb_mobile_add_to_wishlist",
                bundleOf("position" to "detail")
            )
            BookEventTracker.mAnalytics.addToWishlistDetail()
            AnalyticsHelper.logBookStatus(
                fragment.bookId,
                fragment.book?.status.toString(),
                true,
                "1"
            )
        }
    }
}
