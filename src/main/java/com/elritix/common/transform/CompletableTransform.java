/*
 * Wraps a Completable so that an error is not delivered downstream directly but handed to a
 * resolver that supplies the source to continue with.
 */
package com.elritix.common.transform;

import app.framework.common.ads.AdsCallbackAdapter;

import io.reactivex.internal.operators.completable.CompletableResumeNext;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

public final class CompletableTransform {
    public static final CompletableTransform instance = new CompletableTransform();

    public final CompletableSource resolveCompletable(Completable completable) {
        ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
        CompletableErrorResolverLambda resolver = CompletableErrorResolverLambda.INSTANCE;
        AdsCallbackAdapter adapter = new AdsCallbackAdapter(resolver, 9);
        // CompletableResumeNext subscribes to the given completable and, on error, subscribes
        // instead to the source the adapter returns for that error.
        return new CompletableResumeNext(completable, adapter);
    }
}
