/*
 * Wraps a value in a Single that fetches and stores the remote balance before handing the value
 * back. The fetched balance itself is not passed on.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.Single

internal class SingleRefreshBalance<T>(private val coreStore: CoreStore) :
    Function1<T, Single<T>> {
    /**
     * The local update must run before map replaces the balance with the original value.
     */
    override fun invoke(originStream: T): Single<T> {
        return coreStore.remoteProvider
            .getBalance()
            .doOnSuccess(SingleRefreshBalanceUpdate(coreStore)::invoke)//更新数据到本地
            .map(SingleRefreshBalanceResult(originStream)::invoke)//重新反馈原始数据
            .onErrorReturn { originStream }//捕获可能出现的错误,必须返回原始数据
    }
}
