/*
 * Builds a BookDetailTodayBook from its network model. posId is copied as is. Each list entry
 * becomes a BookList carrying its book id, name and section id, with a Cover that holds only the
 * vertical image.
 */
package com.elritix.data

import app.model.BookDetailTodayBook
import app.model.BookList
import app.model.Cover
import com.elritix.data.network.model.BookDetailTodayBookModel

class BookDetailTodayBooksMapper : (BookDetailTodayBookModel) -> BookDetailTodayBook {
    override fun invoke(item: BookDetailTodayBookModel): BookDetailTodayBook {
        return BookDetailTodayBook(
            list = item.list.map {
                BookList(
                    cover = Cover(
                        vert = it.cover.vert
                    ),
                    bookId = it.bookId,
                    bookName = it.bookName,
                    sectionId = it.sectionId
                )
            },
            posId = item.posId
        )

    }
}
