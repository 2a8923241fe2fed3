package com.elritix.data;

import io.reactivex.functions.Action;

/**
 * After a whole-book purchase: has the store refresh the user's balance.
 */
public final class ClearCacheTask implements Action {
    public final BookDataRepository repository;

    @Override
    public final void run() {
        BookDataRepository repository = this.repository;
        repository.getProviders().notifyBalanceRefresh();
    }

    public ClearCacheTask(BookDataRepository repository) {
        this.repository = repository;
    }
}
