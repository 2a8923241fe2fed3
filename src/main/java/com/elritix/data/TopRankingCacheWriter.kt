/*
 * Success callback for a top-ranking fetch: stores the list as JSON plus a save time for the
 * section, then emits the fresh list and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.TopRankingModel
import io.reactivex.FlowableEmitter
import app.util.AppUtils

internal class TopRankingCacheWriter(
    private val repository: RankDataRepository,
    private val sect: Int,
    private val emitter: FlowableEmitter<List<TopRankingModel>>
) : (List<TopRankingModel>) -> Unit {
    override fun invoke(model: List<TopRankingModel>) {
        repository.dataSource.cache.apply {
            val prefix = keyPrefix()
            putString(
                "$prefix:top-ranking-list:$sect",
                AppUtils.toJsonList((n as CacheClient).moshi(), TopRankingModel::class.java, model)
            )
            // Unlike the tab and rank-name time keys, the prefix appears once here: prefix "p" and
            // section 4 give "p:top-ranking-list:4:time".
            putLong("$prefix:top-ranking-list:$sect:time", System.currentTimeMillis())
            emitter.onNext(model)
            emitter.onComplete()
        }
    }
}
