package com.elritix.data

import entity.User
import entitymapper.toUser

internal class TokenDisposableHandler(private val store: CoreStore) : Function1<User, Unit> {
    override fun invoke(p1: User) {
        store.token = p1.token
        // The remote provider gets an empty string for a missing token, while store.token can stay
        // null.
        store.remoteProvider.token = p1.token.orEmpty()
        store.wallet = p1.toUser()
        // The refresh conditions and the VIP cache key both read this user id.
        store.tokenVersion = p1.id
        if (p1.type == 9) {
            // the result of this comparison is not used
            p1.expireTime.compareTo(System.currentTimeMillis() / 1000)
        }
    }
}
