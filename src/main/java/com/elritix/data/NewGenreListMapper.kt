/*
 * Wraps the items from NewGenreListItemsMapper in a Pagination, carrying the page's total, next
 * and nextToken over unchanged.
 */
package com.elritix.data

import app.model.Pagination
import app.model.SearchBook
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel

class NewGenreListMapper : (PaginationModel<SearchBookModel>) -> Pagination<SearchBook> {
    override fun invoke(target: PaginationModel<SearchBookModel>): Pagination<SearchBook> {
        return Pagination(NewGenreListItemsMapper(target)(), target.total, target.next, target.nextToken)
    }
}
