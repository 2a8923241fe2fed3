/*
 * Delete dialog result: marks just this book in the fragment's view model and passes the withFile
 * choice through unchanged.
 */
package app.framework.common.ui.library

import app.model.ExtendBookShelf

class DeleteResultAction(
    val fragment: LibraryFragment,
    val book: ExtendBookShelf
) : (Boolean) -> Unit {
    override fun invoke(withFile: Boolean) {
        fragment.mViewModel.markBooks(
            setOf(book.bookShelf.bookId),
            withFile
        )
    }
}
