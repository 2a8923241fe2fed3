package com.elritix.data.transform;

import com.elritix.data.DataProviders;

import jc.e_2;
import jc.i_2;

import w2.h_2;

public final class RefreshPointsFlowableTransformer implements i_2 {

    public final DataProviders store;

    @Override
    public final ud.b_2 a(e_2 upstream) {
        DataProviders store = this.store;
        h_2.i(store, "$store");
        h_2.i(upstream, "upstream");
        // Kind 1 selects MappingFunction's default branch, so the refresh lambda's result is
        // returned as is.
        return upstream.d(new MappingFunction(new ApiTransform$flowableRefreshPoints$1$1(store), 1));
    }

    public RefreshPointsFlowableTransformer(DataProviders store) {
        this.store = store;
    }
}
