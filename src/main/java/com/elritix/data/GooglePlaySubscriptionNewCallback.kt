/*
 * Receives a payment result and, without reading it, completes the local order for the stored sku
 * with channel googleplay, as completeOrder does.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

private class GooglePlaySubscriptionNewCallback(
    private val repository: PurchaseDataRepository,
    private val sku: String,
) : (PaymentResultModel) -> Unit {
    override fun invoke(model: PaymentResultModel) {
        repository.coreStore.localProvider.completeLocalOrder(sku, "googleplay")
    }
}
