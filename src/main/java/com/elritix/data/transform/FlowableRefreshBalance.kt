/*
 * Turns an emitted value into a Single that fetches the remote balance, writes it to local
 * storage, then re-emits the original value.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.Single

internal class FlowableRefreshBalance<T>(private val coreStore: CoreStore) :
    Function1<T, Single<T>> {
    override fun invoke(originStream: T): Single<T> {
        return coreStore.remoteProvider.getBalance()
            .doOnSuccess(FlowableRefreshBalanceUpdate(coreStore)::invoke)
            .map(FlowableRefreshBalanceResult(originStream)::invoke)
            .onErrorReturn { originStream }
    }
}
