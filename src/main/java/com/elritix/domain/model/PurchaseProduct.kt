package com.elritix.domain.model

/** A product the user can buy: its store id, price in cents, what it gives and how it is shown. */
data class PurchaseProduct(
    val id: String,
    val price: Int,
    val currency: String,
    val coins: Int = 0,
    val bonusCoins: String = "",
    val vouchers: Int = 0,
    val productType: ProductType = ProductType.NONE,
    val prizeVouchers: Int = 0,
    val badgeText: String = "",
    val badgeColor: String = "",
    val title: String = "",
    val priority: Int = 0,
    val isFirst: Boolean = false,
    val upPercent: Int = 0,
    val upToValue: Int = 0,
    val desc: String = "",
    val priceText: String = "",
    val discount: Int = 0,
    val originalPrice: Int = 0,
    val tag: String = "",
    val extra: String = "",
    /** The product the payment dialog selects when no product has a positive priority. */
    val isDefault: Boolean = false,
) {
    /** The store's product id. */
    val productId: String get() = id

    constructor(id: String, price: Int, currency: String, productType: ProductType) :
        this(id, price, currency, productType = productType, coins = 0)

    enum class ProductType { NONE, RECOMMEND, ACTIVITY, FUELBAG }
}
