/*
 * Converts the given books to entities and stores them locally, then adds each one to the shelf
 * under the getBalance() value with an empty last argument, the same steps initBookLibrary takes.
 */
package com.elritix.data

import app.support.AppHelper
import com.elritix.data.network.model.BookModel

class BookshelfSaver(private val repository: RecommendDataRepository) : (List<BookModel>) -> Unit {
    override fun invoke(target: List<BookModel>) {
        repository.dataProviders.apply {
            localProvider.saveBookList(target.map(AppHelper::toBookEntity), true)
            target.map(AppHelper::toBookEntity).forEach { localProvider.addBookToShelf(it, getBalance(), "") }
        }
    }
}
