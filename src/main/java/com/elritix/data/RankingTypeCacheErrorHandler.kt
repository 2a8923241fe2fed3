/*
 * Error callback for a rank-name refresh: fails the emitter only when the captured cached list is
 * empty, and otherwise just completes so the cached names stand.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import io.reactivex.FlowableEmitter

internal class RankingTypeCacheErrorHandler(
    private val rankName: List<RankNameModel>,
    private val emitter: FlowableEmitter<List<RankNameModel>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (rankName.isNullOrEmpty()) {
            emitter.onError(e)
        } else {
            emitter.onComplete()
        }
    }
}
