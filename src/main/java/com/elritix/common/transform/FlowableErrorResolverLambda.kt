/*
 * Maps any Throwable through ExceptionTransform.toResolvedError and returns it as a failed
 * Flowable.
 */
package com.elritix.common.transform

import io.reactivex.Flowable

/**
 * 通用错误处理函数
 */
object FlowableErrorResolverLambda : (Throwable) -> Flowable<Any> {
    override fun invoke(p1: Throwable): Flowable<Any> = Flowable.error(ExceptionTransform.toResolvedError(p1))
}
