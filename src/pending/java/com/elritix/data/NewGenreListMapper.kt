package com.elritix.data

import app.extension.toPagedResult
import app.model.PagedResult
import app.model.SearchBook
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel

/**
 * Passes a lazy item mapper over the same page, so the paging fields and items both come from
 * target.
 */
class NewGenreListMapper : (PaginationModel<SearchBookModel>) -> PagedResult<SearchBook> {
    override fun invoke(target: PaginationModel<SearchBookModel>): PagedResult<SearchBook> {
        return target.toPagedResult(NewGenreListItemsMapper(target))
    }
}
