/*
 * Action that clears the providers' cache, then deletes the given ids under a book for the user
 * from providers.getUserId(). The cache is thus cleared before the local rows are removed.
 */
package com.elritix.data;

import io.reactivex.functions.Action;

public final class DeleteBookIdsTask implements Action {
    public final BookDataRepository repository;
    public final int bookId;
    public final int[] bookIds;

    @Override
    public final void run() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        int[] bookIds = this.bookIds;
        repository.providers.clearCache();
        CoreStore providers = repository.providers;
        providers.localProvider.deleteIds(providers.getUserId(), bookId, bookIds);
    }

    public DeleteBookIdsTask(BookDataRepository repository, int bookId, int[] bookIds) {
        this.repository = repository;
        this.bookId = bookId;
        this.bookIds = bookIds;
    }
}
