/*
 * Builds a SearchHotBook from its network model, copying posId and title unchanged and mapping
 * each listed book to a SearchBook through ModelMapper, in the same order.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.SearchHotBook
import com.elritix.data.network.model.SearchHotBookModel

internal object SearchDataRepositorySearchHotBook2 : (SearchHotBookModel) -> SearchHotBook {

    override fun invoke(models: SearchHotBookModel): SearchHotBook = models.let { model ->

        val posId = model.posId

        val title = model.title

        val books = model.books.map { model1 ->

            with(ModelMapper) { model1.toSearchBook() }
        }

        SearchHotBook(
            posId = posId,
            title = title,
            books = books
        )
    }
}
