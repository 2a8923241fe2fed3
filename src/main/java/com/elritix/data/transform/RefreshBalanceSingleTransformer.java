package com.elritix.data.transform;

import com.elritix.data.CoreStore;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshBalanceSingleTransformer<T> implements SingleTransformer<T, T> {

    public final CoreStore coreStore;

    @Override
    public final SingleSource<T> apply(Single<T> upstream) {
        CoreStore coreStore = this.coreStore;
        Intrinsics.checkNotNullParameter(coreStore, "$coreStore");
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        // For each upstream value, the adapter's apply invokes the refresh lambda and casts its
        // result to SingleSource.
        return upstream.flatMap(new LambdaFunctionAdapter(new SingleRefreshBalance(coreStore)));
    }

    public RefreshBalanceSingleTransformer(CoreStore coreStore) {
        this.coreStore = coreStore;
    }
}
