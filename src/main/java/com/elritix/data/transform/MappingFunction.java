package com.elritix.data.transform;

import kotlin.jvm.functions.Function1;

import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class MappingFunction implements Function {

    public final int kind;

    public final Function1 function;

    @Override
    public final Object apply(Object v) {
        // kind 0 runs the refresh mapping; any other kind invokes the wrapped function
        switch (kind) {
            case 0:
                return function.invoke(v);
            default:
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // A result that is not a SingleSource throws ClassCastException here.
                return (SingleSource) function.invoke(v);
        }
    }

    /**
     * kind is fixed at construction, so a given instance always takes the same branch.
     */
    public MappingFunction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
