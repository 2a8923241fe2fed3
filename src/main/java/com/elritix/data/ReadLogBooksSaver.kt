/*
 * Converts book models to entities and saves them locally. Unlike BookshelfSaver, it adds none of
 * them to the shelf.
 */
package com.elritix.data

import app.support.AppHelper
import com.elritix.data.network.model.BookModel

class ReadLogBooksSaver(private val repository: RecommendDataRepository) : (List<BookModel>) -> Unit {
    override fun invoke(target: List<BookModel>) {
        repository.dataProviders.localProvider.saveBookList(target.map(AppHelper::toBookEntity), true)
    }
}
