/*
 * An RxJava Action that, when run, clears whatever the repository's getProviders returns and does
 * nothing else.
 */
package com.elritix.data;

import io.reactivex.functions.Action;

public final class AuthLogoutAction implements Action {
    public final AuthDataRepository repository;

    public AuthLogoutAction(AuthDataRepository authDataRepository) {
        this.repository = authDataRepository;
    }

    @Override
    public final void run() {
        AuthDataRepository authDataRepository = this.repository;
        authDataRepository.getProviders().clear();
    }
}
