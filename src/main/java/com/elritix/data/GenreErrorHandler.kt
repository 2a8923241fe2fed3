/*
 * Ends a genre stream after a failure. It passes the error to the emitter only when the list held
 * at construction is empty; otherwise it completes the emitter and drops the error, like the
 * fallback in recommendWithCache.
 */
package com.elritix.data

import com.elritix.data.network.model.GenreModel
import io.reactivex.FlowableEmitter

class GenreErrorHandler(
    private val genre: List<GenreModel>,
    private val emitter: FlowableEmitter<List<GenreModel>>
) : (Throwable) -> Unit {
    override fun invoke(target: Throwable) {
        if (genre.isEmpty()) {
            emitter.onError(target)
        } else {
            emitter.onComplete()
        }
    }
}
