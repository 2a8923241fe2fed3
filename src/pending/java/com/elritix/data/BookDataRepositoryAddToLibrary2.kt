package com.elritix.data

import app.book.model.BookModel2
import app.model.Book

internal class BookDataRepositoryAddToLibrary2(
    private val repository: BookDataRepository,
    private val bookId: Int
) : (Book) -> Unit {
    override fun invoke(book: Book): Unit = with(repository) {
        val localProvider = providers.localProvider
        val userId = providers.getBalance()
        val dao = localProvider.databaseHolder.database.bookRecordDao()
        val old = dao.findRecord(userId, bookId)
        // A new book gets an on-shelf record stamped in Unix seconds, while an existing record
        // keeps its stored updateTime.
        if (old == null) {
            dao.insertRecord(BookModel2().apply {
                this.bookId = this@BookDataRepositoryAddToLibrary2.bookId
                this.isOnShelf = true
                this.userId = userId
                this.updateTime = System.currentTimeMillis() / 1000
            })
        } else {
            dao.updateTimestamp(userId, bookId, old.updateTime)
        }

        // Read progress for this user and book is set to 0.
        localProvider.insertReadProgress(userId, bookId, 0)
    }
}
