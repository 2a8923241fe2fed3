/*
 * Epoxy controller for a paged list of tagged books. It keeps every loaded book in totalBooks,
 * where addBooks appends a page and setBooks replaces the lot. Every mutator calls setData, which
 * rebuilds the models: one item per book, then at most one footer. The footer is picked from three
 * flags, with ended first, then failed, then loading.
 */
package app.framework.common.ui.home.tag

import app.framework.common.ui.home.epoxy_models.LoadMoreEndedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel
import com.airbnb.epoxy.TypedEpoxyController
import app.model.Book

class TagListController : TypedEpoxyController<List<Book>>() {

    companion object {
        const val TAG = "TagListController"
    }

    private var bookItemClickedListener: ((String, String?, String?, Int?) -> Unit)? = null

    /**
     * Accumulates every page and is passed to setData on each rebuild.
     */
    private val totalBooks = mutableListOf<Book>()
    var showLoadMore = false
    var mFlItemClick: ((String, String) -> Unit)? = null
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false

    fun addBooks(books: List<Book>) {
        totalBooks += books
        // A new page clears all footer flags, so no footer shows until a show call sets one again.
        // setBooks leaves the flags as they were.
        resetLoadMoreState()
        setData(totalBooks)
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    fun setBooks(books: List<Book>) {
        totalBooks.clear()
        totalBooks += books
        setData(totalBooks)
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

    override fun buildModels(data: List<Book>) {
        data.forEachIndexed { _, book ->
            TagListItemModel().apply {
                // Ids come from the book id, which keeps each item's identity stable across
                // rebuilds.
                setId("bookMoreListItem ${book.id}")
                setBook(book)
                setItemAction {
                    // Only the book id is reported; the other three listener arguments are always
                    // null here.
                    bookItemClickedListener?.invoke(it.id.toString(), null, null, null)
                }
                setFlItemAction { tag, section -> mFlItemClick?.invoke(tag, section) }
            }.let { add(it) }
        }

        // Example: with both showLoadMoreFailed and showLoadMore set, only the failed footer is
        // added.
        if (showLoadMoreEnded) {
            LoadMoreEndedItemModel().apply {
                withLoadMoreEndedId()
            }.let { add(it) }
        } else if (showLoadMoreFailed) {
            LoadMoreFailedItemModel().apply {
                idText()
            }.let { add(it) }
        } else if (showLoadMore) {
            LoadMoreViewItemModel().apply {
                defaultId()
            }.let { add(it) }
        }
    }

    fun hasBooks(): Boolean {
        return totalBooks.isNotEmpty()
    }

    fun setOnBookItemClickedListener(bookItemClickedListener: ((String, String?, String?, Int?) -> Unit)?) {
        this.bookItemClickedListener = bookItemClickedListener
    }
}
