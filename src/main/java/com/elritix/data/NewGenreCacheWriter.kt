/*
 * Caches a new-genre list as JSON under a key for the section, using the generated Moshi adapter,
 * and stores the write time with it. It then emits the list once and completes the emitter.
 */
package com.elritix.data

import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.NewGenreListModelJsonAdapter
import io.reactivex.FlowableEmitter

class NewGenreCacheWriter(
    private val repository: RecommendDataRepository,
    private val sectionId: Int,
    private val emitter: FlowableEmitter<NewGenreListModel>
) :
    (NewGenreListModel) -> Unit {
    override fun invoke(target: NewGenreListModel) {
        repository.dataProviders.cache.apply {
            val prefix = keyPrefix()
            val key = "$prefix:newGenre:${sectionId}"

            putString(
                key, NewGenreListModelJsonAdapter(client.moshi())
                    .toJson(target)
            )
            // The time key repeats the prefix: prefix p and section 3 give the keys p:newGenre:3
            // and p:p:newGenre:3:time.
            putLong(
                "$prefix:${key}:time",
                System.currentTimeMillis()
            )
            emitter.onNext(target)
            emitter.onComplete()
        }
    }
}
