/*
 * On each call, maps every model in the captured page's data list to a SearchBook through
 * ModelMapper, preserving order and length.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.SearchBook
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel

internal class SearchDataRepositorySearchHotBook1Inner(private val pagination: PaginationModel<SearchBookModel>) : () -> List<SearchBook> {

    override fun invoke(): List<SearchBook> = pagination.data.map { model ->

        with(ModelMapper) { model.toSearchBook() }
    }
}
