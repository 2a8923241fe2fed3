/*
 * A stateless SingleTransformer, meant for compose, that replaces any Single's error with the
 * source the shared resolver returns for it.
 */
package com.elritix.common.transform;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class SingleTransform implements SingleTransformer {
    public static final SingleTransform instance = new SingleTransform();

    @Override
    public final SingleSource apply(Single single) {
        ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
        SingleErrorResolverLambda resolver = SingleErrorResolverLambda.INSTANCE;
        // A success passes through unchanged, and only a failure reaches the resolver.
        return single.onErrorResumeNext(error -> resolver.invoke((Throwable) error));
    }
}
