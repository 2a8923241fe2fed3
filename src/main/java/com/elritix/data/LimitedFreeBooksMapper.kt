/*
 * Converts a network page of limited-free books into a Pagination of LimitedFreeBook, copying
 * total, next and nextToken unchanged.
 */
package com.elritix.data

import app.model.LimitedFreeBook
import app.model.Pagination
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.LimitedFreeBookModel

class LimitedFreeBooksMapper : (PaginationModel<LimitedFreeBookModel>) -> Pagination<LimitedFreeBook> {
    override fun invoke(target: PaginationModel<LimitedFreeBookModel>): Pagination<LimitedFreeBook> {
        val books = target.data.map {
            // The arguments are positional, so their order must match LimitedFreeBook's
            // constructor. A null cover or a cover without a vertical image becomes an empty
            // string instead of null.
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

        return Pagination(
            books,
            target.total,
            target.next,
            target.nextToken
        )
    }
}
