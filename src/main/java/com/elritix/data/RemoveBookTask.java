/*
 * Action that clears the providers' cache, then removes one book from local storage for the user
 * id from providers.getUserId(). Clearing always runs first.
 */
package com.elritix.data;

import io.reactivex.functions.Action;

public final class RemoveBookTask implements Action {
    public final BookDataRepository repository;
    public final int bookId;

    @Override
    public final void run() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        repository.providers.clearCache();
        CoreStore providers = repository.providers;
        providers.localProvider.removeBook(providers.getUserId(), bookId);
    }

    public RemoveBookTask(BookDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }
}
