/*
 * Error callback for a top-ranking refresh: when the captured cached list is empty the error
 * reaches the subscriber; otherwise the stream completes with the cached rankings alone.
 */
package com.elritix.data

import com.elritix.data.network.model.TopRankingModel
import io.reactivex.FlowableEmitter

internal class TopRankingCacheErrorHandler(
    private val ranking: List<TopRankingModel>,
    private val emitter: FlowableEmitter<List<TopRankingModel>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (ranking.isNullOrEmpty()) {
            emitter.onError(e)
        } else {
            emitter.onComplete()
        }
    }
}
