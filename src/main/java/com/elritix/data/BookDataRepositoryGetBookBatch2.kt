/*
 * Converts the fetched books to entities and saves them in one saveBookList call, passing
 * updateCheck through.
 */
package com.elritix.data

import app.support.AppHelper
import com.elritix.data.network.model.BookModel

internal class BookDataRepositoryGetBookBatch2(
    private val repository: BookDataRepository,
    private val updateCheck: Boolean
) : (List<BookModel>) -> Unit {
    override fun invoke(books: List<BookModel>) = with(repository) {
        providers.localProvider.saveBookList(books.map(AppHelper::toBookEntity), updateCheck)
        // The trailing Unit makes the with block yield Unit, as the function type requires.
        Unit
    }
}
