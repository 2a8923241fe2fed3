/*
 * Converts a page of network search-book models into an app Pagination by giving
 * ViewFinder.toPagination the page together with a SearchDataRepositorySearchBook3Inner that wraps
 * the same page.
 */
package com.elritix.data

import app.model.Pagination
import app.model.SearchBook
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import app.view.ViewFinder

internal object SearchDataRepositorySearchBook3 : (PaginationModel<SearchBookModel>) -> Pagination<SearchBook> {

    override fun invoke(pagination: PaginationModel<SearchBookModel>): Pagination<SearchBook> = pagination.let { pagination1 ->

        ViewFinder.toPagination(pagination1, SearchDataRepositorySearchBook3Inner(pagination1))
    }
}
