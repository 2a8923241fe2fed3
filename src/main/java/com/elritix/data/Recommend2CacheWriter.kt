/*
 * Caches a Recommend2 result as JSON together with its write time, under keys built from the page,
 * the cached section and the getBalance() value. It then emits the result once and completes the
 * emitter.
 */
package com.elritix.data

import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.Recommend2ModelJsonAdapter
import io.reactivex.FlowableEmitter

class Recommend2CacheWriter(
    private val repository: RecommendDataRepository,
    private val appPage: String,
    private val emitter: FlowableEmitter<Recommend2Model>
) :
    (Recommend2Model) -> Unit {
    override fun invoke(target: Recommend2Model) {
        repository.dataProviders.cache.apply {
            // One timestamp, taken before the JSON is built, is stored for this write.
            val useCurrent = System.currentTimeMillis()
            val uid = repository.dataProviders.getBalance().toString()
            val keyPrefix = keyPrefix()
            val json = Recommend2ModelJsonAdapter(client.moshi()).toJson(target)
            // The key carries the cached section, as RecommendDataRepository's keys do.
            putLong(
                "${keyPrefix}:$appPage:recommend2_time:${getSection()}_${uid}",
                useCurrent
            )
            // With prefix p, page home, section 2 and uid 7, the data goes to
            // p:home:recommend2:2_7 and its time to p:home:recommend2_time:2_7.
            putString(
                "${keyPrefix}:$appPage:recommend2:${getSection()}_${uid}",
                json
            )

            emitter.onNext(target)
            emitter.onComplete()
        }
    }
}
