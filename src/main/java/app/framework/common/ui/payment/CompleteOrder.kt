/*
 * Immutable record of a finished store purchase, with an optional order id.
 */
package app.framework.common.ui.payment

data class CompleteOrder(
        val packageName: String,
        val sku: String,
        val purchaseToken: String,
        val orderId: String?,
        val channel: String
)
