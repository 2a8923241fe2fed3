/*
 * Action that clears the cache of the repository's providers each time it runs; nothing else is
 * touched.
 */
package com.elritix.data;

import io.reactivex.functions.Action;

public final class ClearCacheTask implements Action {
    public final BookDataRepository repository;

    @Override
    public final void run() {
        BookDataRepository repository = this.repository;
        repository.providers.clearCache();
    }

    public ClearCacheTask(BookDataRepository repository) {
        this.repository = repository;
    }
}
