/*
 * Opens book detail from a library recommendation. It builds a pager state from the clicked id and
 * every recommended book, stores it on the fragment and in BookDetailCache under the recommend id,
 * starts the detail screen and tracks the click.
 */
package app.framework.common.ui.library

import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.BookDetailCache
import group.deny.app.analytics.AnalyticsHelper
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.Recommend

class RecommendItemClick(
    val fragment: LibraryFragment,
    val index: Int,
) : (Book, Recommend) -> Unit {
    override fun invoke(item: Book, recommend: Recommend) {
        val bookId = item.id.toString()
        // A book without a vertical cover gets an empty string, so every recommended book still
        // gets a top entry.
        val top = recommend.data.map { b -> BookDetailTopBook(b.cover?.vert ?: "", b.id) }
        val stateHolder = BookDetailViewPagerInfo(
            bookId = bookId,
            topBooks = top
        )
        fragment.stateHolder = stateHolder
        BookDetailCache.putBook(recommend.id.toString(), stateHolder)
        BookDetailActivity.start(fragment.requireContext(), bookId, "library", recommend.id)
        // The item index is passed for both position arguments.
        AnalyticsHelper.trackBookClick(index, index, recommend.id.toString(), "library", bookId)
    }
}
