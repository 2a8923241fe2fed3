/*
 * Success callback for a rank-name fetch: stores the list as JSON with a save time for the
 * section, then emits it and completes the stream.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankNameModel
import io.reactivex.FlowableEmitter
import app.util.AppUtils

internal class RankingTypeCacheWriter(
    private val repository: RankDataRepository,
    private val sect: Int,
    private val emitter: FlowableEmitter<List<RankNameModel>>
) : (List<RankNameModel>) -> Unit {
    override fun invoke(model: List<RankNameModel>) {
        repository.dataSource.cache.apply {
            val prefix = keyPrefix()
            val key = "$prefix:rank_name:${sect}"
            putString(key, AppUtils.toJsonList((n as CacheClient).moshi(), RankNameModel::class.java, model))
            // For prefix "p" and section 2, this writes "p:p:rank_name:2:time" beside
            // "p:rank_name:2".
            putLong("$prefix:${key}:time", System.currentTimeMillis())
            emitter.onNext(model)
            emitter.onComplete()
        }
    }
}
