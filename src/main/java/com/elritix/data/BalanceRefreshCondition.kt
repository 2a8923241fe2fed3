/*
 * Returns true only when the store's tokenVersion is above zero.
 */
package com.elritix.data

internal class BalanceRefreshCondition(private val store: CoreStore) :
    Function0<Boolean> {
    override fun invoke(): Boolean {
        return store.tokenVersion > 0
    }
}
