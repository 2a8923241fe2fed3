/*
 * Epoxy controller that keeps the accumulated list of books and turns it into one model per book
 * plus at most one trailing footer. addBooks appends a page and clears the footer flags, while
 * setBooks replaces the list and leaves the flags as they are. Each show method sets one flag and
 * rebuilds from the same list.
 */
package app.framework.common.ui.search.result

import app.framework.common.ui.home.epoxy_models.LoadMoreEndedItemModel as LoadMoreEndedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel as LoadMoreFailedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel as LoadMoreViewItemModel_
import com.airbnb.epoxy.TypedEpoxyController
import app.model.Book

class SearchResultController : TypedEpoxyController<List<Book>>() {

    var showLoadMore = false
    /**
     * Each flag stays set until resetLoadMoreState runs, so more than one can be true at the same
     * time.
     */
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false

    private val totalBooks = mutableListOf<Book>()

    var bookItemClickedListener: ((bookId: String, position: Int) -> Unit)? = null
    var mFlItemClick: ((tag: String, section: String) -> Unit)? = null

    override fun buildModels(data: List<Book>) {

        // The model id comes from book.id, and position is the index in the accumulated list, not
        // within the latest page.
        data.forEachIndexed { index, book ->
            SearchResultItemModel_()
                .id("searchResultItem ${book.id}")
                .book(book)
                .position(index)
                .onItemClick { book, position ->
                    bookItemClickedListener?.invoke(book.id.toString(), position)
                }
                .onSectionClick { tag, section ->
                    mFlItemClick?.invoke(tag, section)
                }
                .addTo(this)
        }

        when {
            showLoadMoreEnded -> {
                LoadMoreEndedItemModel_()
                    .withLoadMoreEndedId()
                    .addTo(this)
            }
            showLoadMoreFailed -> {
                LoadMoreFailedItemModel_()
                    .idText()
                    .addTo(this)
            }
            showLoadMore -> {
                LoadMoreViewItemModel_()
                    .defaultId()
                    .addTo(this)
            }
        }
    }

    fun addBooks(books: List<Book>) {
        totalBooks.addAll(books)
        resetLoadMoreState()
        // Example: two calls with 20 books each give 40 book models and no footer, since the flags
        // are reset before the rebuild.
        setData(totalBooks)
    }

    fun setBooks(books: List<Book>) {
        // Footer flags are not reset here, so a footer shown earlier stays after the list is
        // replaced.
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    fun showLoadMore() {
        showLoadMore = true
        setData(totalBooks)
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(totalBooks)
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(totalBooks)
    }

    fun hasBooks() = totalBooks.isNotEmpty()

    companion object {
        const val TAG = "SearchResultController"
    }
}
