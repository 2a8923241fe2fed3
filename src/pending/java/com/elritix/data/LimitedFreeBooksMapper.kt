package com.elritix.data

import app.model.LimitedFreeBook
import app.model.PagedResult
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.LimitedFreeBookModel

/**
 * A missing cover becomes an empty string, never null. Paging fields total, next and nextToken are
 * copied unchanged.
 */
class LimitedFreeBooksMapper : (PaginationModel<LimitedFreeBookModel>) -> PagedResult<LimitedFreeBook> {
    override fun invoke(target: PaginationModel<LimitedFreeBookModel>): PagedResult<LimitedFreeBook> {
        val books = target.items.map {
            LimitedFreeBook(
                it.bookId,
                it.limitTime,
                it.name,
                it.cover?.vert ?: "",
                it.subcategory,
                it.sectionId,
                it.wordCount,
                it.status,
                it.intro,
                it.limitEndTime,
                it.score
            )
        }

        return PagedResult(
            books,
            target.total,
            target.next,
            target.nextToken
        )
    }
}
