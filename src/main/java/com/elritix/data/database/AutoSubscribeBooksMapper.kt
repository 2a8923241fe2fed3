/*
 * Turns book ids into stored BookInfo rows with a single BookDao query, usable as a plain
 * function.
 */
package com.elritix.data.database

import app.book.dao.BookDao
import pa.BookInfo

internal class AutoSubscribeBooksMapper(private val bookDao: BookDao) :
    (List<Int>) -> List<BookInfo> {
    override fun invoke(bookIds: List<Int>): List<BookInfo> =
        bookDao.getBooks(bookIds.toIntArray())
}
