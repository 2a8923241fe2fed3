/*
 * Calls updateBookTopicFlag with the getBalance() value for every book on a topic page, then
 * returns the same page unchanged so the writer fits inside a map step.
 */
package com.elritix.data

import app.model.BookTopicList

class BookTopicPageCacheWriter(private val repository: RecommendDataRepository) : (BookTopicList) -> BookTopicList {
    override fun invoke(target: BookTopicList): BookTopicList {
        target.bookList.forEach {
            repository.dataProviders.apply {
                localProvider.updateBookTopicFlag(getBalance(), it.bookId)
            }
        }
        return target
    }
}
