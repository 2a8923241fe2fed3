package com.elritix.data.transform;

import ad.l_2;

import jc.w_2;

import nc.i_2;

import w2.h_2;

public final class ThrowableMappingFunction implements i_2 {
    public final int kind;
    /**
     * Typed Object because kind 0 passes it unchanged to onErrorReturn, while other kinds cast it
     * to l_2.
     */
    public final Object target;

    @Override
    public final Object apply(Object v) {
        // kind 0 maps an error; any other kind invokes the wrapped function
        switch (kind) {
            case 0:
                // Kind 0 requires the input to be a Throwable; any other value throws
                // ClassCastException.
                return ApiTransform$singleRefreshBalance$1$1.onErrorReturn(target, (Throwable) v);
            default:
                // Throws ClassCastException if target is not an l_2.
                l_2 function = (l_2) target;
                h_2.i(function, "$tmp0");
                return (w_2) function.invoke(v);
        }
    }

    public ThrowableMappingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
