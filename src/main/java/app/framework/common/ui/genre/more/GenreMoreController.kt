/*
 * Builds the genre list with Epoxy: one bookGenreListItem per book, then at most one footer.
 * totalBooks holds every page loaded so far. setBooks replaces it, addBooks appends to it and
 * clears the footer flags. Each show method sets one flag and rebuilds with setData.
 */
package app.framework.common.ui.genre.more

import app.framework.common.ui.home.epoxy_models.loadMoreEndedItem
import app.framework.common.ui.home.epoxy_models.loadMoreFailedItem
import app.framework.common.ui.home.epoxy_models.loadMoreViewItem
import com.airbnb.epoxy.TypedEpoxyController
import app.model.SearchBook

class GenreMoreController : TypedEpoxyController<List<SearchBook>>() {
    private val totalBooks = mutableListOf<SearchBook>()
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false

    var showLoadMore = false

    private var bookItemClickedListener: ((String, String?, String?, Int?) -> Unit)? =
        null
    fun setOnBookItemClickedListener(listener: ((String, String?, String?, Int?) -> Unit)?) {
        this.bookItemClickedListener = listener
    }

    var mFlItemClick: ((String, String) -> Unit)? = null

    fun setBooks(books: List<SearchBook>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    fun addBooks(books: List<SearchBook>) {
        totalBooks.addAll(books)
        // Clears the footer flags so the loading footer disappears once the new page arrives;
        // resetLoadMoreState alone does not rebuild.
        resetLoadMoreState()
        setData(totalBooks)
    }

    fun hasBooks(): Boolean {
        return totalBooks.isNotEmpty()
    }

    fun showLoadMore() {
        showLoadMore = true
        setData(totalBooks)
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(totalBooks)
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(totalBooks)
    }

    override fun buildModels(data: List<SearchBook>) {
        data.forEachIndexed { _, book ->
            bookGenreListItem {
                // Ids are keyed by book id so rows keep their identity across rebuilds.
                id("bookGenreListItem ${book.id}")
                book(book)
                listener {
                    // Only the book id is passed, as a string; the other three arguments are
                    // always null.
                    bookItemClickedListener?.invoke(it.id.toString(), null, null, null)
                }
                clickListener { tag, section -> mFlItemClick?.invoke(tag, section) }
            }
        }

        when {
            showLoadMoreEnded -> {
                loadMoreEndedItem { id("loadMoreEnded") }
            }
            showLoadMoreFailed -> {
                loadMoreFailedItem { id("loadMoreFailed") }
            }
            showLoadMore -> {
                loadMoreViewItem {
                    id("loadMore")
                }
            }
        }
    }

    companion object {
        const val TAG = "DiscountController"
    }
}
