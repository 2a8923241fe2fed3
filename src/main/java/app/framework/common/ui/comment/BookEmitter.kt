/*
 * Forwards a loaded book to the view model's book stream.
 */
package app.framework.common.ui.comment

import app.model.Book
import kotlin.Unit

internal class BookEmitter(private val viewModel: CommentViewModel) : Function1<Book, Unit> {
    override fun invoke(book: Book) {
        viewModel.bookSubject.onNext(book)
    }
}
