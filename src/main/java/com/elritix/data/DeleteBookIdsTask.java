package com.elritix.data;

import io.reactivex.functions.Action;

/**
 * After buying chapters: refreshes the balance and records the chapters as bought for the current user and book.
 */
public final class DeleteBookIdsTask implements Action {
    public final BookDataRepository repository;
    public final int bookId;
    public final int[] bookIds;

    @Override
    public final void run() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        int[] bookIds = this.bookIds;
        // The balance refresh is requested before the rows are written.
        repository.getProviders().notifyBalanceRefresh();
        CoreStore providers = repository.getProviders();
        providers.localProvider.insertRecords(providers.getBalance(), bookId, bookIds);
    }

    public DeleteBookIdsTask(BookDataRepository repository, int bookId, int[] bookIds) {
        this.repository = repository;
        this.bookId = bookId;
        this.bookIds = bookIds;
    }
}
