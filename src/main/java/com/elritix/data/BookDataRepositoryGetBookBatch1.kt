/*
 * Converts network book models to Book objects in order, through ModelMapper's toBook extension.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.Book
import com.elritix.data.network.model.BookModel

internal object BookDataRepositoryGetBookBatch1 : (List<BookModel>) -> List<Book> {
    override fun invoke(l: List<BookModel>) =
        l.map { with(ModelMapper) { it.toBook() } }
}
