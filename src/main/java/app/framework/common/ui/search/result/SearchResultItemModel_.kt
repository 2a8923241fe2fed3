package app.framework.common.ui.search.result

import android.view.ViewGroup
import app.model.Book
import com.airbnb.epoxy.EpoxyModel

/** The Epoxy model of a search result row: the book, its position, and its tap and tag callbacks. */
class SearchResultItemModel_ : EpoxyModel<SearchResultItem>() {
    private var book: Book? = null
    private var position = 0
    private var onItemClick: ((Book, Int) -> Unit)? = null
    private var onSectionClick: ((String, String) -> Unit)? = null

    override fun id(key: CharSequence?): SearchResultItemModel_ {
        super.id(key)
        return this
    }

    fun book(book: Book) = apply { this.book = book }

    fun position(position: Int) = apply { this.position = position }

    fun onItemClick(listener: (Book, Int) -> Unit) = apply { onItemClick = listener }

    fun onSectionClick(listener: (String, String) -> Unit) = apply { onSectionClick = listener }

    override fun getDefaultLayout() = 0

    override fun buildView(parent: ViewGroup) = SearchResultItem(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: SearchResultItem) {
        view.book = book ?: return
        view.displayPosition = position
        view.listener = onItemClick
        view.flItemClick = onSectionClick
        view.bindBook()
    }

    override fun equals(other: Any?) =
        other is SearchResultItemModel_ && super.equals(other) && book == other.book && position == other.position

    override fun hashCode() = (super.hashCode() * 31 + (book?.hashCode() ?: 0)) * 31 + position
}
