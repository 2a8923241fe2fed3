/*
 * Maps any Throwable through ExceptionTransform.toResolvedError and returns it as a failed Single.
 */
package com.elritix.common.transform

import io.reactivex.Single

object SingleErrorResolverLambda : (Throwable) -> Single<Any> {
    override fun invoke(p1: Throwable): Single<Any> = Single.error(ExceptionTransform.toResolvedError(p1))
}
