package app.model

import com.elritix.domain.model.PurchaseProduct

/** The payment channels a user may pay through, the products on sale, and whether this is the first payment. */
data class ChannelsAndProducts(
    val channels: List<PaymentChannel>,
    val products: List<PurchaseProduct>,
    val isFirstPay: Int,
)
