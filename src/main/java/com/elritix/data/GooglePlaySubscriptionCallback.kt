/*
 * On a Google Play payment result, marks the captured sku's local order completed under channel
 * googleplay and ignores the result itself.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

private class GooglePlaySubscriptionCallback(
    private val repository: PurchaseDataRepository,
    private val sku: String,
) : (PaymentResultModel) -> Unit {
    override fun invoke(model: PaymentResultModel) {
        repository.coreStore.localProvider.completeLocalOrder(sku, "googleplay")
    }
}
