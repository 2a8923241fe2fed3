package app.framework.common.ui.search

import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.model.Book
import com.airbnb.epoxy.TypedEpoxyController

/**
 * The book-name suggestions under the search box, the typed name (a book with id 0) first. A tap
 * on the typed name searches it (type 17); a tap on a book searches its name and puts it in the
 * box (type 1).
 */
class BooksByNameController : TypedEpoxyController<List<Book>>() {
    private var keyword = ""
    private var listener: EpoxyOnItemClickListener? = null

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener) {
        this.listener = listener
    }

    fun setCurData(keyword: String, books: List<Book>) {
        this.keyword = keyword
        setData(books)
    }

    fun clearData() = setCurData("", emptyList())

    override fun buildModels(books: List<Book>) {
        books.forEachIndexed { index, book ->
            SearchBookByNameItem_()
                .id("searchBookByName $index ${book.id}")
                .book(book)
                .bookName(keyword)
                .clickListener { listener?.onClick(if (book.id == 0) 17 else 1, it.name) }
                .addTo(this)
        }
    }
}
