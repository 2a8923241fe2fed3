package com.elritix.data.transform;

import com.elritix.data.DataProviders;

import jc.s_2;
import jc.w_2;
import jc.x_2;

import w2.h_2;

public final class RefreshBalanceSingleTransformer implements x_2 {

    public final DataProviders coreStore;

    @Override
    public final w_2 a(s_2 upstream) {
        DataProviders coreStore = this.coreStore;
        h_2.i(coreStore, "$coreStore");
        h_2.i(upstream, "upstream");
        // For each upstream value, the adapter's apply invokes the refresh lambda and casts its
        // result to w_2.
        return upstream.j(new LambdaFunctionAdapter(new ApiTransform$singleRefreshBalance$1$1(coreStore)));
    }

    public RefreshBalanceSingleTransformer(DataProviders coreStore) {
        this.coreStore = coreStore;
    }
}
