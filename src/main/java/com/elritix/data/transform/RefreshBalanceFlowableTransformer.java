/*
 * Turns each item of an upstream Flowable into a Single produced from the CoreStore, then flattens
 * these Singles back into one Flowable.
 */
package com.elritix.data.transform;

import com.elritix.data.CoreStore;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshBalanceFlowableTransformer implements FlowableTransformer {

    public final CoreStore coreStore;

    @Override
    public final org.reactivestreams.Publisher apply(Flowable upstream) {
        CoreStore coreStore = this.coreStore;
        Intrinsics.checkNotNullParameter(coreStore, "$coreStore");
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        // With kind 1, ThrowableMappingFunction takes its default branch: it invokes
        // FlowableRefreshBalance and casts the result to SingleSource.
        return upstream.flatMapSingle(new ThrowableMappingFunction(new FlowableRefreshBalance(coreStore), 1));
    }

    public RefreshBalanceFlowableTransformer(CoreStore coreStore) {
        this.coreStore = coreStore;
    }
}
