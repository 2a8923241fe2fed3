/*
 * Maps any Throwable through ExceptionTransform.toResolvedError and returns it as a failed
 * Observable.
 */
package com.elritix.common.transform

import io.reactivex.Observable

object ObservableErrorResolverLambda : (Throwable) -> Observable<Any> {
    override fun invoke(p1: Throwable): Observable<Any> = Observable.error(ExceptionTransform.toResolvedError(p1))
}
