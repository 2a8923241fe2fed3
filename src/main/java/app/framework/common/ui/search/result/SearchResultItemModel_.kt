/*
 * Describes one search-result row for Epoxy. The setters record the book, its position and two
 * click callbacks, and bind copies them onto a SearchResultItem built in code, then calls
 * bindBook. Equality covers only the book and position, so a new callback on its own does not make
 * Epoxy rebind a row it already shows.
 */
package app.framework.common.ui.search.result

import android.view.ViewGroup
import app.model.Book
import com.airbnb.epoxy.EpoxyModel

/** The Epoxy model of one SearchResultItem row: its book, list position and click listeners. */
class SearchResultItemModel_ : EpoxyModel<SearchResultItem>() {
    /**
     * It is lateinit and read by bind and hashCode, so book must be set before either runs.
     */
    private lateinit var book: Book
    private var position = 0
    private var onItemClick: ((Book, Int) -> Unit)? = null
    private var onSectionClick: ((String, String) -> Unit)? = null

    /**
     * Each setter calls onMutation first, which lets Epoxy flag a change made after the model was
     * added.
     */
    fun book(book: Book) = apply { onMutation(); this.book = book }
    fun position(position: Int) = apply { onMutation(); this.position = position }
    fun onItemClick(listener: (Book, Int) -> Unit) = apply { onMutation(); onItemClick = listener }
    fun onSectionClick(listener: (String, String) -> Unit) = apply { onMutation(); onSectionClick = listener }

    override fun id(key: CharSequence?): SearchResultItemModel_ = apply { super.id(key) }

    /**
     * No layout resource is used, because buildView creates the view in code.
     */
    override fun getDefaultLayout() = 0

    override fun buildView(parent: ViewGroup) = SearchResultItem(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: SearchResultItem) {
        view.book = book
        view.displayPosition = position
        view.listener = onItemClick
        view.flItemClick = onSectionClick
        view.bindBook()
    }

    override fun equals(other: Any?) =
        other is SearchResultItemModel_ && super.equals(other) && book == other.book && position == other.position

    override fun hashCode() = 31 * (31 * super.hashCode() + book.hashCode()) + position
}
