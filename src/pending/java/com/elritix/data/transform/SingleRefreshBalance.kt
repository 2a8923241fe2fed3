package com.elritix.data.transform

import com.elritix.data.DataProviders
import jc.w_2

internal class SingleRefreshBalance<T>(private val coreStore: DataProviders) :
    Function1<T, w_2<T>> {
    /**
     * The balance fetch is a side effect only; the value passed in is what callers receive back.
     */
    override fun invoke(originStream: T): w_2<T> {
        return coreStore.remoteProvider
            .refreshBalance()
            .g(SingleRefreshBalanceUpdate(coreStore))//更新数据到本地
            .m(SingleRefreshBalanceResult(originStream))//重新反馈原始数据
            .p { originStream }//捕获可能出现的错误,必须返回原始数据
    }
}
