/*
 * Errors with ResolvedErrorException(-3, "ERROR_BOOKSHELF_FULL") when the local shelf count for
 * getBalance() reaches 100, and otherwise passes the book through unchanged.
 */
package com.elritix.data

import app.model.Book
import com.elritix.common.exception.ResolvedErrorException
import io.reactivex.Single

internal class BookDataRepositoryAddToLibrary1(private val repository: BookDataRepository) :
    (Book) -> Single<Book> {

    override fun invoke(book: Book): Single<Book> = with(repository) {
        val count: Int = providers.localProvider.getShelfCount(providers.getBalance())
        // The limit is inclusive: a count of 99 passes, while 100 or more fails.
        if (count >= 100) Single.error<Book>(ResolvedErrorException(-3, "ERROR_BOOKSHELF_FULL"))
        else Single.just(book)
    }
}
