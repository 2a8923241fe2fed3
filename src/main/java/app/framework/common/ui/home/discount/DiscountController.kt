/*
 * Keeps the accumulated list of books and a footer state, and rebuilds the Epoxy models from them
 * on every setData call. setBooks replaces the list, addBooks appends a page and clears the footer
 * flags, and the three show methods each set one flag and rebuild. buildModels emits one
 * BookMoreListItemModel per book, then at most one footer: the ended footer wins over the failed
 * one, which wins over the loading one. Book clicks go to the listener set through
 * setOnBookItemClickedListener, with only the book id filled in.
 */
package app.framework.common.ui.home.discount

import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.epoxy_models.LoadMoreEndedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel
import app.framework.common.ui.home.more.BookMoreListItemModel
import com.airbnb.epoxy.TypedEpoxyController
import app.model.Book

class DiscountController : TypedEpoxyController<List<Book>>() {
    /**
     * This same list is passed to setData, so each rebuild covers every accumulated page and not
     * just the latest one.
     */
    private val totalBooks = mutableListOf<Book>()
    var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false
    private var bookItemClickedListener: ((String, String?, String?, Int?) -> Unit)? = null

    fun addBooks(books: List<Book>) {
        totalBooks.addAll(books)
        resetLoadMoreState()
        setData(totalBooks)
    }

    /**
     * Replaces the list but leaves the footer flags as they were, unlike addBooks.
     */
    fun setBooks(books: List<Book>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreFailed = false
        showLoadMoreEnded = false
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
        data.forEachIndexed { index, book ->
            val itemModel = BookMoreListItemModel()
            // Model ids come from the book id and the position, so the same book on two pages
            // still yields two distinct ids.
            itemModel.id("bookMoreListItem ${book.id} $index")
            itemModel.book(book)
            itemModel.sensorData(ItemSensorData(bookId = book.id.toString(), indexInPage = index, indexInGroup = index))
            itemModel.listener { book, _ -> bookItemClickedListener?.invoke(book.id.toString(), null, null, null) }
            add(itemModel)
        }

        // Only one footer is shown. For example, if both ended and failed are set, only the ended
        // footer appears, because the flags are cleared only by resetLoadMoreState.
        if (showLoadMoreEnded) {
            val endedModel = LoadMoreEndedItemModel()
            endedModel.withLoadMoreEndedId()
            add(endedModel)
        } else if (showLoadMoreFailed) {
            val failedModel = LoadMoreFailedItemModel()
            failedModel.idText()
            add(failedModel)
        } else if (showLoadMore) {
            val loadMoreModel = LoadMoreViewItemModel()
            loadMoreModel.defaultId()
            add(loadMoreModel)
        }
    }

    fun hasBooks(): Boolean = totalBooks.isNotEmpty()

    fun setOnBookItemClickedListener(bookItemClickedListener: ((String, String?, String?, Int?) -> Unit)?) {
        this.bookItemClickedListener = bookItemClickedListener
    }

    companion object {
        const val TAG = "DiscountController"
    }
}
