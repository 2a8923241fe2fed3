/*
 * Converts a list of network search-book models into app SearchBook values through ModelMapper,
 * one result per element, in the same order.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.SearchBook
import com.elritix.data.network.model.SearchBookModel

internal object SearchDataRepositoryGetAuthorOtherBook1 : (List<SearchBookModel>) -> List<SearchBook> {

    override fun invoke(models: List<SearchBookModel>): List<SearchBook> = models.map { model ->

        with(ModelMapper) { model.toSearchBook() }
    }
}
