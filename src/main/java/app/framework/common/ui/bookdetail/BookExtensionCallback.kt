/*
 * Receives a loaded NewBook and passes it to the fragment's controller as the book's extension
 * data.
 */
package app.framework.common.ui.bookdetail

import app.model.NewBook

class BookExtensionCallback(private val fragment: BookDetailFragment) : Function1<NewBook, Unit> {
    override fun invoke(newBook: NewBook) {
        // Set book extension info
        fragment.controller.setBookExtension(newBook)
    }
}
