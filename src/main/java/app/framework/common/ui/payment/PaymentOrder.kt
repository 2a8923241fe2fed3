package app.framework.common.ui.payment

/**
 * A store purchase to complete with the server: the app package, product, purchase token,
 * order id and signature, and the payment channel it was bought through.
 */
data class PaymentOrder(
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val orderId: String,
    val signature: String,
    val channel: String = "googleplay"
)
