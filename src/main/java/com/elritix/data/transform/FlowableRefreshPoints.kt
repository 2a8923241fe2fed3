/*
 * Fetches the user's VIP owner data remotely and saves it locally, then re-emits the incoming
 * value unchanged. Any error also yields that value.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.Single

internal class FlowableRefreshPoints<T>(private val store: CoreStore) :
    Function1<T, Single<T>> {
    override fun invoke(originStream: T): Single<T> =
        store.remoteProvider.getUserVipOwner()
            .doOnSuccess(FlowableRefreshPointsUpdate(store)::invoke)
            .map(FlowableRefreshPointsResult(originStream)::invoke)
            .onErrorReturn { originStream }
}
