/*
 * Copies a signed-in User into the store: its token, the remote provider's token (empty when
 * null), the converted user, and its uid as tokenVersion.
 */
package com.elritix.data

import app.support.AppHelper
import pa.User

internal class TokenDisposableHandler(private val store: CoreStore) : Function1<User, Unit> {
    override fun invoke(p1: User) {
        store.token = p1.token
        store.remoteProvider.setToken(p1.token.orEmpty())
        store.user = AppHelper.toUser(p1)
        store.tokenVersion = p1.uid
        if (p1.lastLoginType == 9) {
            // the result of this comparison is not used
            p1.vipExpiredTime.compareTo(System.currentTimeMillis() / 1000)
        }
    }
}
