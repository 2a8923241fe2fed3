/*
 * Converts a list of search book models into domain books one by one, keeping their order and
 * count.
 */
package com.elritix.data.search

import com.elritix.data.search.network.model.SearchBookModel
import app.model.Book
import mapper.toBook

private object AuthorOtherBookMapper : Function1<List<SearchBookModel>, List<Book>> {
    override fun invoke(books: List<SearchBookModel>): List<Book> {
        return books.map { it.toBook() }
    }
}
