/*
 * Discards the balance and returns the value held since construction.
 */
package com.elritix.data.transform

import com.elritix.data.network.model.BalanceModel

internal class SingleRefreshBalanceResult<T>(val result: T) : Function1<BalanceModel, T> {
    override fun invoke(it: BalanceModel) = result
}
