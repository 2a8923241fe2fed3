/*
 * Converts a paginated search response into paginated domain books, running toBook on every item
 * and building the result through toPagination.
 */
package com.elritix.data.search

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import app.model.Pagination
import mapper.toPagination
import app.model.Book
import mapper.toBook

private object SearchByTagsNewPageMapper : Function1<PaginationModel<SearchBookModel>, Pagination<Book>> {
    override fun invoke(page: PaginationModel<SearchBookModel>): Pagination<Book> =
        page.toPagination { page.data.map { it.toBook() } }
}
