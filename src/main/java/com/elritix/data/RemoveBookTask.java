package com.elritix.data;

import io.reactivex.functions.Action;

/**
 * Removes a book for the current user after asking the store to refresh the balance.
 */
public final class RemoveBookTask implements Action {
    public final BookDataRepository repository;
    public final int bookId;

    @Override
    public final void run() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        repository.getProviders().notifyBalanceRefresh();
        CoreStore providers = repository.getProviders();
        // The user id is read after the cache is cleared.
        providers.localProvider.removeBook(providers.getUserId(), bookId);
    }

    public RemoveBookTask(BookDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }
}
