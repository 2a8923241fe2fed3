/*
 * On failure, passes the error to the emitter only when no list was held at construction. When a
 * list is held, it completes the emitter instead and the error is dropped.
 */
package com.elritix.data

import com.elritix.data.network.model.NewGenreListModel
import io.reactivex.FlowableEmitter

class NewGenreErrorHandler(
    private val genre: NewGenreListModel?,
    private val emitter: FlowableEmitter<NewGenreListModel>
) : (Throwable) -> Unit {
    override fun invoke(target: Throwable) {
        if (genre == null) {
            emitter.onError(target)
        } else {
            emitter.onComplete()
        }
    }
}
