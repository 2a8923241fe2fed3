/*
 * Routes clicks from the payment dialog's Epoxy list back to its PaymentDialogFragment, choosing
 * the action by click id. A buy click starts an order for the clicked SKU on the fragment's
 * current platform, stores the product as pending and logs a purchase event. A channel click
 * reloads products for the matching payment method, and id 32 passes an Int to the controller's
 * updateCurrentSku. Data of the wrong type, or an unknown id, is ignored.
 */
package app.framework.common.ui.payment.dialog

import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.payment.SkuWrapper
import group.deny.app.analytics.AnalyticsHelper

class PaymentItemClickListener(private val fragment: PaymentDialogFragment) : EpoxyOnItemClickListener {

    override fun onClick(id: Int, data: Any?, extra: String?, sensorData: ItemSensorData?) {
        when (id) {
            13 -> {// Buy
                (data as? SkuWrapper)?.let { item ->
                    fragment.createOrder(item.product.id, item.sku, fragment.currPlatform)
                    fragment.apply {
                        pendingProduct = item.product
                        // Price is divided by 100 for the event, so 499 is logged as 4.99; a
                        // bonusCoins string that is not a number is logged as 0.
                        AnalyticsHelper.trackPurchaseClick(
                            item.product.coins,
                            item.product.price.toFloat() / 100,
                            item.product.bonusCoins.toIntOrNull() ?: 0,
                            item.product.id,
                            orderType.toString(),
                            sourcePage,
                            currPlatform,
                            eventId,
                            eventType,
                            source
                        )
                    }
                }
            }
            // Only a name found in paymentMethods triggers a reload, which uses that method's code
            // and name.
            15 -> {// Payment
                (data as? String)?.let { channelName ->
                    fragment.paymentMethods.find { it.channelName == channelName }?.also {
                        // Change payment channel.
                        fragment.viewModel.getProductList(it.channelCode, it.channelName)
                    }
                }
            }
            32 -> {
                (data as? Int)?.let { fragment.controller.updateCurrentSku(it) }
            }
            else -> {

            }
        }
    }
}
