package com.elritix.data

import pa.BookInfo
import app.model.Book
import app.support.AppHelper

/**
 * Converts each BookInfo to a Book through AppHelper.toBookDetail, keeping list order.
 */
internal object BookDataRepositoryGetAutoSubscribe1 : (List<BookInfo>) -> List<Book> {
    override fun invoke(book: List<BookInfo>) = book.map(AppHelper::toBookDetail)
}
