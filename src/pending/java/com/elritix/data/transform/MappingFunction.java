package com.elritix.data.transform;

import ad.l_2;

import jc.w_2;

import nc.i_2;

import w2.h_2;

public final class MappingFunction implements i_2 {

    public final int kind;

    public final l_2 function;

    @Override
    public final Object apply(Object v) {
        // kind 0 runs the refresh mapping; any other kind invokes the wrapped function
        switch (kind) {
            case 0:
                return ApiTransform$singleRefreshBalance$1$1.mapRefresh(function, v);
            default:
                l_2 function = this.function;
                h_2.i(function, "$tmp0");
                // A result that is not a w_2 throws ClassCastException here.
                return (w_2) function.invoke(v);
        }
    }

    /**
     * kind is fixed at construction, so a given instance always takes the same branch.
     */
    public MappingFunction(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
