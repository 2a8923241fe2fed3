package app.framework.common.ui.bookdetail

import app.model.SameAuthorBooks

/**
 * An author id of 0 means no author, so the referrer and the same-author list keep their previous
 * values.
 */
class OtherBooksCallback(private val fragment: BookDetailFragment) : Function1<SameAuthorBooks, Unit> {
    override fun invoke(sameAuthorBooks: SameAuthorBooks) {
        val companion = BookDetailFragment
        
        // Check if author ID exists
        if (sameAuthorBooks.author.userId != 0) {
            // Set referrer info
            fragment.referrer = sameAuthorBooks.appLink
            
            // Show same-author books in epoxy controller
            fragment.controller.setSameAuthorBooks(sameAuthorBooks)
        }
    }
}
