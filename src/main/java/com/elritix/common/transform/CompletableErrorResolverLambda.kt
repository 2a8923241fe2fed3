/*
 * Maps any Throwable through ExceptionTransform.toResolvedError and returns it as a failed
 * Completable.
 */
package com.elritix.common.transform

import io.reactivex.Completable

/**
 * 通用错误处理函数
 */
object CompletableErrorResolverLambda : (Throwable) -> Completable {
    override fun invoke(p1: Throwable): Completable = Completable.error(ExceptionTransform.toResolvedError(p1))
}
