/*
 * Handles a failed payment channel request by either forwarding the error or falling back to an
 * empty channel list.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentChannelModel
import com.elritix.data.network.model.PaymentChannelsModel
import io.reactivex.Emitter

private class PaymentChannelsEmptyCallback(
    private val cachedModel: PaymentChannelsModel?,
    private val refresh: Boolean,
    private val emitter: Emitter<PaymentChannelsModel>,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val channels: List<PaymentChannelModel>? = cachedModel?.data
        // Only a refresh with no cached channels (null model, null data or an empty list) passes
        // the error on. Otherwise, even when cached channels exist, it emits an empty model with
        // is_first_pay false and completes.
        if (channels.isNullOrEmpty() && refresh) {
            emitter.onError(error)
            return
        }
        emitter.onNext(PaymentChannelsModel(emptyList<PaymentChannelModel>(), false))
        emitter.onComplete()
    }
}
