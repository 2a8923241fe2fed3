/*
 * Flat-maps each upstream Flowable item through a CoreStore-backed function into a Single and
 * merges the results into the returned Publisher.
 */
package com.elritix.data.transform;

import com.elritix.data.CoreStore;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshPointsFlowableTransformer implements FlowableTransformer {

    public final CoreStore store;

    @Override
    public final org.reactivestreams.Publisher apply(Flowable upstream) {
        CoreStore store = this.store;
        Intrinsics.checkNotNullParameter(store, "$store");
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        // Kind 1 sends MappingFunction down its default branch, which invokes
        // FlowableRefreshPoints and casts the result to SingleSource.
        return upstream.flatMapSingle(new MappingFunction(new FlowableRefreshPoints(store), 1));
    }

    public RefreshPointsFlowableTransformer(CoreStore store) {
        this.store = store;
    }
}
