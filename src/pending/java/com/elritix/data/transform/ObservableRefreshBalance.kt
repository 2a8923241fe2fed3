package com.elritix.data.transform

import com.elritix.data.DataProviders
import jc.w_2

internal class ObservableRefreshBalance<T>(private val coreStore: DataProviders) :
    Function1<T, w_2<T>> {
    /**
     * The fetched balance is only stored locally; callers get their own value back.
     */
    override fun invoke(originStream: T) =
        coreStore.remoteProvider.refreshBalance()
            .g(ObservableRefreshBalanceUpdate(coreStore))
            .m(ObservableRefreshBalanceResult(originStream))
            .p { originStream }
}
