/*
 * When getBalance() is positive, requests a remote folder entry for the book placed after the
 * local maxima; otherwise it completes at once.
 */
package com.elritix.data

import app.model.Book
import io.reactivex.Completable

internal class BookDataRepositoryAddToLibrary3(
    private val repository: BookDataRepository,
    private val bookId: Int
) : (Book) -> Completable {
    override fun invoke(book: Book): Completable = with(repository) {
        if (providers.getBalance() > 0) {
            // Both order values are the local maximum plus 1f, so a maximum of 4 gives 5.0.
            val single = providers.remoteProvider
                .requestFolder(
                    bookId, 0,
                    providers.localProvider.getMaxOrderFile(providers.getBalance()) + 1f,
                    providers.localProvider.getMaxOrder(providers.getBalance()) + 1f,
                    ""
                )
            // The Single's value is discarded; only its success or error reaches the Completable.
            Completable.fromSingle(single)
        } else Completable.complete()
    }
}
