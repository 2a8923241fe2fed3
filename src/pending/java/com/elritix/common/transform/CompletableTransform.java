package com.elritix.common.transform;

import app.framework.common.ads.AdsCallbackAdapter;

import io.reactivex.internal.operators.completable.CompletableResumeNext;

import jc.a_2;
import jc.c_2;

public final class CompletableTransform {
    public static final CompletableTransform instance = new CompletableTransform();

    /**
     * On error, this subscribes to the completable the resolver gives for that error, so callers
     * see the resolver's outcome instead of the raw error.
     */
    public final c_2 resolveCompletable(a_2 completable) {
        ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
        ExceptionTransform$CompletableErrorResolver$1$1 resolver = ExceptionTransform$CompletableErrorResolver$1$1.INSTANCE;
        AdsCallbackAdapter adapter = new AdsCallbackAdapter(resolver, 9);
        return new CompletableResumeNext(completable, adapter);
    }
}
