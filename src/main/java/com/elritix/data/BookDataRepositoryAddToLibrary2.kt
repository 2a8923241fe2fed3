package com.elritix.data

import entity.BookModel2
import app.model.Book

internal class BookDataRepositoryAddToLibrary2(
    private val repository: BookDataRepository,
    private val bookId: Int
) : (Book) -> Unit {
    override fun invoke(book: Book): Unit = with(repository) {
        val localProvider = providers.localProvider
        val userId = providers.getBalance()
        val dao = localProvider.databaseHolder.database.bookRecordDao()
        val old = dao.getRecord(userId, bookId)
        // A new book gets an in-library record stamped in Unix seconds, while an existing record
        // keeps its stored favTime.
        if (old == null) {
            dao.insertRecord(
                BookModel2(bookId, 0, 0, 0, "", 0L, true, false, System.currentTimeMillis() / 1000, 0, userId, "", "", 0)
            )
        } else {
            dao.insertRecord(old.apply { favorite = true })
        }

        // Shelf op 0 is queued for this user and book.
        localProvider.insertShelfOp(userId, bookId, 0)
    }
}
