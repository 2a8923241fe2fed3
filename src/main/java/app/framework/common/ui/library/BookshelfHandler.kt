/*
 * Passes each received list of shelf entries unchanged to the fragment's updateBookList.
 */
package app.framework.common.ui.library

import app.model.ExtendBookShelf

internal class BookshelfHandler(private val owner: LibraryFragment) : (List<ExtendBookShelf>) -> Unit {
    override fun invoke(list: List<ExtendBookShelf>) {
        owner.updateBookList(list)
    }
}
