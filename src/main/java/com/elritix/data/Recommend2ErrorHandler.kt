/*
 * Decides how a Recommend2 stream ends on failure. It passes the error on only when the held
 * result has no books and refresh is set. With refresh false it always completes, even when there
 * are no books.
 */
package com.elritix.data

import com.elritix.data.network.model.Recommend2Model
import io.reactivex.FlowableEmitter

class Recommend2ErrorHandler(
    private val recommend: Recommend2Model,
    private val refresh: Boolean,
    private val emitter: FlowableEmitter<Recommend2Model>
) :
    (Throwable) -> Unit {
    override fun invoke(target: Throwable) {
        if (recommend.books.isNullOrEmpty() && refresh) {
            emitter.onError(target)
        } else {
            emitter.onComplete()
        }
    }
}
