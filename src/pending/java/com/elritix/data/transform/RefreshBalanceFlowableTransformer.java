package com.elritix.data.transform;

import com.elritix.data.DataProviders;

import jc.e_2;
import jc.i_2;

import w2.h_2;

public final class RefreshBalanceFlowableTransformer implements i_2 {

    public final DataProviders coreStore;

    @Override
    public final ud.b_2 a(e_2 upstream) {
        DataProviders coreStore = this.coreStore;
        h_2.i(coreStore, "$coreStore");
        h_2.i(upstream, "upstream");
        // Kind 1 sends ThrowableMappingFunction to its default branch, which invokes the refresh
        // lambda directly instead of the kind-0 error mapping.
        return upstream.d(new ThrowableMappingFunction(new ApiTransform$flowableRefreshBalance$1$1(coreStore), 1));
    }

    public RefreshBalanceFlowableTransformer(DataProviders coreStore) {
        this.coreStore = coreStore;
    }
}
