package com.elritix.data;

import nc.a_2;

/**
 * When run, this action clears every provider held by the auth repository.
 */
public final class AuthLogoutAction implements a_2 {
    public final AuthDataRepository repository;

    public AuthLogoutAction(AuthDataRepository authDataRepository) {
        this.repository = authDataRepository;
    }

    @Override
    public final void run() {
        AuthDataRepository authDataRepository = this.repository;
        authDataRepository.providers.clear();
    }
}
