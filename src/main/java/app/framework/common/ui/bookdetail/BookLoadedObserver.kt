/*
 * Handles each delivered Book: it tracks a detail-view event the first time, stores the book on
 * the fragment, seeds the top-book pager when there is no ranking context, shows the content and
 * loads a small cover for the header background.
 */
package app.framework.common.ui.bookdetail

import group.deny.app.analytics.AnalyticsHelper
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import org.json.JSONObject
import transform.CoverTransformation
import errors.ErrorMessageFormatter

class BookLoadedObserver(private val fragment: BookDetailFragment) : (Book) -> Unit {
    override fun invoke(book: Book) {
        // fragment.book is null only before the first delivery, so later deliveries skip the view
        // event.
        if (fragment.book == null) {
            val properties = JSONObject()
            properties.put("source_page", fragment.sourcePage)
            properties.put("book_id", fragment.bookId)
            properties.put("book_status", book.status.toString())
            properties.put("is_preview_page", false)
            AnalyticsHelper.sensorsDataApi?.track("view_book_details", properties)
        }
        fragment.book = book
        // When the rank index is 0 and rankType is blank, the pager gets a single entry built from
        // this book, and a missing cover becomes an empty string.
        if (fragment.getRankIndex() == 0 && fragment.rankType.isBlank()) {
            fragment.controller.setTopBooks(
                BookDetailViewPagerInfo(
                    fragment.bookId,
                    topBooks = listOf(
                        BookDetailTopBook(
                            book.cover?.vert ?: "",
                            book.id,
                            totalPv = book.totalPv
                        )
                    )
                )
            )
        }
        fragment.stateHelper.showContent()
        fragment.controller.setBook(book)
        // The cover is loaded at 90x120 through CoverTransformation, and
        // BookDetailCoverRequestListener receives the result.
        ErrorMessageFormatter.glide(fragment.mBinding.headerBackground)
            .load(book.cover?.vert)
            .override(90, 120)
            .transform(CoverTransformation(fragment.requireActivity().applicationContext))
            .listener(BookDetailCoverRequestListener(fragment))
            .submit()
    }
}
