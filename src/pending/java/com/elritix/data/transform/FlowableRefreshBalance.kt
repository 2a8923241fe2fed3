package com.elritix.data.transform

import com.elritix.data.DataProviders
import jc.w_2

internal class FlowableRefreshBalance<T>(private val coreStore: DataProviders) :
    Function1<T, w_2<T>> {
    /**
     * The fetched balance is only stored locally; callers get their own value back.
     */
    override fun invoke(originStream: T): w_2<T> {
        return coreStore.remoteProvider.refreshBalance()
            .g(FlowableRefreshBalanceUpdate(coreStore))
            .m(FlowableRefreshBalanceResult(originStream))
            .p { originStream }
    }
}
