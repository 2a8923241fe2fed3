/*
 * Recovers from an error by building a VipPreemptInfo from the cached model given at construction,
 * copying its three counters. When no model was cached, the original error is passed on unchanged,
 * so the failure still reaches the subscriber.
 */
package com.elritix.data

import app.model.VipPreemptInfo
import com.elritix.data.network.model.VipPreemptInfoModel
import io.reactivex.Single
import io.reactivex.SingleSource

private class VipPreemptInfoFallback(private val cache: VipPreemptInfoModel?) :
    (Throwable) -> SingleSource<out VipPreemptInfo> {
    override fun invoke(error: Throwable): SingleSource<out VipPreemptInfo> {
        val cached = cache
        return if (cached != null) {
            Single.just(
                VipPreemptInfo(
                    remainingTime = cached.remainingTime,
                    totalCount = cached.totalCount,
                    preemptedCount = cached.preemptedCount,
                )
            )
        } else {
            Single.error(error)
        }
    }
}
