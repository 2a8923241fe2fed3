/*
 * Reduces the fetched book models to their ids, keeping list order.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel

internal object BookDataRepositoryGetBookBatchShelf2 : (List<BookModel>) -> List<Int> {
    override fun invoke(bookList: List<BookModel>): List<Int> = bookList.map { it.id }
}
