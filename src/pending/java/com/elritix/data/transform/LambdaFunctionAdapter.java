package com.elritix.data.transform;

import ad.l_2;

import jc.w_2;

import nc.g_2;
import nc.i_2;

import w2.h_2;

/**
 * Implements both interfaces, and apply and accept share the one wrapped function.
 */
public final class LambdaFunctionAdapter implements g_2, i_2 {

    public final l_2 function;

    @Override
    public Object apply(Object value) {
        l_2 tmp0 = this.function;
        h_2.i(tmp0, "$tmp0");
        // The result must be a w_2; any other value throws ClassCastException.
        return (w_2) tmp0.invoke(value);
    }

    public LambdaFunctionAdapter(l_2 function) {
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        ApiTransform$singleRefreshBalance$1$1.acceptRefresh(function, value);
    }
}
