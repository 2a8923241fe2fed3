package group.deny.platform_api.payment.model

/**
 * One store product as a payment client reports it: [sku] is the product id, [price] the store's
 * formatted price, [currency] its currency code and [amount] the price in micros.
 */
data class ProductItem(
    val sku: String,
    val price: String,
    val currency: String,
    val amount: Long,
)
