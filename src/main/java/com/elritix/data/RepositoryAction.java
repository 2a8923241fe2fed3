/*
 * An RxJava Action whose type chooses the job: type 0 sets the report_ad_convert flag in the act
 * repository's cache to false, and every other type asks the book repository's providers to
 * refresh the balance.
 */
package com.elritix.data;

import io.reactivex.functions.Action;

public final class RepositoryAction implements Action {
    public final int type;
    public final Object target;

    public RepositoryAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // target must match the type: a non-ActDataRepository with type 0, or a
                // non-BookDataRepository with any other type, throws ClassCastException.
                ActDataRepository actDataRepository = (ActDataRepository) this.target;
                actDataRepository.coreStore.cache.putBoolean("report_ad_convert", false);
                return;
            default:
                BookDataRepository bookDataRepository = (BookDataRepository) this.target;
                bookDataRepository.providers.notifyBalanceRefresh();
                return;
        }
    }
}
