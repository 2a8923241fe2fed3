/*
 * Converts a stored BookInfo into the app's Book through AppHelper.toBookDetail.
 */
package com.elritix.data

import pa.BookInfo
import app.model.Book
import app.support.AppHelper

internal object BookDataRepositoryGetBook13 : (BookInfo) -> Book {
    override fun invoke(book: BookInfo) = AppHelper.toBookDetail(book)
}
