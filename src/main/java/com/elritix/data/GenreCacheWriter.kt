/*
 * Writes a fetched genre list to the cache as JSON under a key for the section, and stores the
 * write time alongside it. It then pushes the list to the emitter and completes it, so each writer
 * ends its stream after a single emission.
 */
package com.elritix.data

import app.util.AppUtils
import com.elritix.data.network.model.GenreModel
import io.reactivex.FlowableEmitter

class GenreCacheWriter(
    private val repository: RecommendDataRepository,
    private val sectionId: Int,
    private val emitter: FlowableEmitter<List<GenreModel>>
) :
    (List<GenreModel>) -> Unit {
    override fun invoke(target: List<GenreModel>) {
        repository.dataProviders.cache.apply {
            val prefix = keyPrefix()
            val kfDay = "$prefix:genre:${sectionId}"
            putString(
                kfDay,
                AppUtils.toJsonList(client.moshi(), GenreModel::class.java, target)
            )
            // The time key wraps the whole data key, prefix included: prefix p and section 3 give
            // the keys p:genre:3 and p:p:genre:3:time.
            putLong(
                "$prefix:$kfDay:time",
                System.currentTimeMillis()
            )
            emitter.onNext(target)
            emitter.onComplete()
        }
    }
}
