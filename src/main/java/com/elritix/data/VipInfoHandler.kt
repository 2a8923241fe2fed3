/*
 * Sets store.isLoggedIn true only for a VIP catalog with a non-blank expireTime.
 */
package com.elritix.data

import app.model.Catalog

internal class VipInfoHandler(private val store: CoreStore) : Function1<Catalog, Unit> {
    override fun invoke(p1: Catalog) {
        store.isLoggedIn = p1.isVip && p1.expireTime.isNotBlank()
    }
}
