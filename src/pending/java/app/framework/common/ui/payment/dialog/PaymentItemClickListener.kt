package app.framework.common.ui.payment.dialog

import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.payment.PurchaseProductItem
import group.deny.app.analytics.AnalyticsHelper

/**
 * Routes Epoxy item clicks to the payment fragment by click id.
 */
class PaymentItemClickListener(private val fragment: PaymentDialogFragment) : EpoxyOnItemClickListener {

    override fun onClick(id: Int, data: Any?, extra: String?, sensorData: ItemSensorData?) {
        when (id) {
            13 -> {// Buy
                (data as? PurchaseProductItem)?.let { item ->
                    fragment.startPurchase(item.product.id, item.purchaseData, fragment.currPlatform)
                    fragment.apply {
                        selectedProduct = item.product
                        AnalyticsHelper.trackPurchaseClick(
                            item.product.coins.toIntOrNull()?: 0,
                            item.product.price.toFloat() / 100,
                            item.product.bonusCoins.toIntOrNull() ?: 0,
                            item.product.id,
                            currentSourceKey().toString(),
                            sourcePage,
                            currPlatform,
                            books.value,
                            typeset.value,
                            oPageInfo()
                        )
                    }
                }
            }
            // data is a channel name. A name not found in paymentChannels is ignored.
            15 -> {// Payment
                (data as? String)?.let { channelName ->
                    fragment.paymentChannels.find { it.channelName == channelName }?.also {
                        // Change payment channel.
                        fragment.viewModel().changePaymentChannel(it.channelCode, it.channelName)
                    }
                }
            }
            // Any data that is not an Int is ignored.
            32 -> {
                (data as? Int)?.let { fragment.controller.updateCurrentSku(it) }
            }
            else -> {

            }
        }
    }
}
