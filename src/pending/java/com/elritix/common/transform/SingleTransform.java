package com.elritix.common.transform;

import app.framework.common.ui.exclusive.FunctionWrapper;

import jc.s_2;
import jc.w_2;
import jc.x_2;

public final class SingleTransform implements x_2 {
    public static final SingleTransform instance = new SingleTransform();

    /**
     * There is one shared instance, which data sources pass to request.c so their network singles
     * share one error resolver.
     */
    @Override
    public final w_2 a(s_2 single) {
        ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
        ExceptionTransform$SingleErrorResolver$1$1 resolver = ExceptionTransform$SingleErrorResolver$1$1.INSTANCE;
        return single.o(new FunctionWrapper(resolver, 12));
    }
}
