/*
 * Clears the store whenever a Notice arrives, whatever that Notice contains.
 */
package com.elritix.data

import app.model.Notice

internal class TokenExpiredHandler(private val store: CoreStore) : Function1<Notice, Unit> {
    override fun invoke(p1: Notice) {
        store.clear()
    }
}
