/*
 * Turns a fetched book into an entity with AppHelper.toBookEntity, saves it locally, and returns
 * what saveBook hands back.
 */
package com.elritix.data

import pa.BookInfo
import app.support.AppHelper
import com.elritix.data.network.model.BookModel

internal class BookDataRepositoryGetBook11(private val repository: BookDataRepository) :
    (BookModel) -> BookInfo {

    override fun invoke(book: BookModel) = with(repository) {
        providers.localProvider.saveBook(AppHelper.toBookEntity(book))
    }
}
