/*
 * Fetches the remote balance, stores it locally and emits the original value. On error it falls
 * back to that value.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.Single

internal class ObservableRefreshBalance<T>(private val coreStore: CoreStore) :
    Function1<T, Single<T>> {
    /**
     * The return type is inferred as Single<T> from the chain.
     */
    override fun invoke(originStream: T) =
        coreStore.remoteProvider.getBalance()
            .doOnSuccess(ObservableRefreshBalanceUpdate(coreStore)::invoke)
            .map(ObservableRefreshBalanceResult(originStream)::invoke)
            .onErrorReturn { originStream }
}
