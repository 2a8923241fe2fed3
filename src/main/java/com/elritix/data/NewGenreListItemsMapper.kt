/*
 * Maps every search-book entry of the page held at construction to a SearchBook via ModelMapper,
 * keeping order. NewGenreListMapper adds the paging fields.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.SearchBook
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel

class NewGenreListItemsMapper(private val page: PaginationModel<SearchBookModel>) :
    () -> List<SearchBook> {
    override fun invoke(): List<SearchBook> {
        return page.data.map { with(ModelMapper) { it.toSearchBook() } }
    }
}
