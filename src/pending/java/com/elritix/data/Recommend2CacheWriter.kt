package com.elritix.data

import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.Recommend2ModelJsonAdapter
import io.reactivex.FlowableEmitter

/**
 * Writes the timestamp, then the JSON, then emits and completes. Keys combine the cache's userId
 * with the getBalance() value.
 */
class Recommend2CacheWriter(
    private val repository: RecommendDataRepository,
    private val appPage: String,
    private val emitter: FlowableEmitter<Recommend2Model>
) :
    (Recommend2Model) -> Unit {
    override fun invoke(target: Recommend2Model) {
        repository.dataProviders.cache.apply {
            val useCurrent = System.currentTimeMillis()
            val uid = repository.dataProviders.getBalance().toString()
            val keyPrefix = keyPrefix()
            val json = Recommend2ModelJsonAdapter(client.moshi()).toJson(target)
            // userId here resolves to the cache's own property inside apply, not to a constructor
            // value.
            putLong(
                "${keyPrefix}:$appPage:recommend2_time:${userId}_${uid}",
                useCurrent
            )
            putString(
                "${keyPrefix}:$appPage:recommend2:${userId}_${uid}",
                json
            )

            emitter.onNext(target)
            emitter.onComplete()
        }
    }
}
