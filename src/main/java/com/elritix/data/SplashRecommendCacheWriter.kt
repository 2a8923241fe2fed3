/*
 * Saves a splash model as JSON under the prefixed splash key for the getBalance() value, such as
 * p:splash:7. No timestamp is written, and nothing is emitted.
 */
package com.elritix.data

import com.elritix.data.network.model.SplashModel
import com.elritix.data.network.model.SplashModelJsonAdapter

class SplashRecommendCacheWriter(private val repository: RecommendDataRepository) : (SplashModel) -> Unit {
    override fun invoke(target: SplashModel) {
        val uid = repository.dataProviders.getBalance()
        repository.dataProviders.cache.apply {
            val prefix = keyPrefix()
            putString(
                "$prefix:splash:$uid",
                SplashModelJsonAdapter(client.moshi()).toJson(target)
            )
        }
    }
}
