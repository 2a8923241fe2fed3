package com.elritix.data.transform

import com.elritix.data.DataProviders
import jc.w_2

internal class FlowableRefreshPoints<T>(private val store: DataProviders) :
    Function1<T, w_2<T>> {
    /**
     * Points are only stored locally; callers get their own value back, never the model.
     */
    override fun invoke(originStream: T): w_2<T> =
        store.remoteProvider.refreshPoints()
            .g(FlowableRefreshPointsUpdate(store))
            .m(FlowableRefreshPointsResult(originStream))
            .p { originStream }
}
