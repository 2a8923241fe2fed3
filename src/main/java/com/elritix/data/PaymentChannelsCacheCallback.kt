/*
 * Handles freshly loaded payment channels: it stores the current time and the model as JSON in the
 * cache, then passes the model to the emitter and completes it.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter
import io.reactivex.Emitter

private class PaymentChannelsCacheCallback(
    private val repository: PurchaseDataRepository,
    private val mark: String,
    private val emitter: Emitter<PaymentChannelsModel>,
) : (PaymentChannelsModel) -> Unit {
    override fun invoke(model: PaymentChannelsModel) {
        val cache = repository.coreStore.cache
        val currentTimeMillis: Long = System.currentTimeMillis()
        val userId: String = repository.coreStore.getUserId().toString()
        // With user 42 and mark pay, the time goes to payment_channel_time_42_pay and the JSON to
        // payment_channel_42_pay. The emitter is signalled only after both writes.
        cache.putLong("payment_channel_time_${userId}_$mark",
            currentTimeMillis)
        val adapter: PaymentChannelsModelJsonAdapter =
            PaymentChannelsModelJsonAdapter((cache.n as CacheClient).moshi())
        cache.putString("payment_channel_${userId}_$mark", adapter.toJson(model))
        emitter.onNext(model)
        emitter.onComplete()
    }
}
