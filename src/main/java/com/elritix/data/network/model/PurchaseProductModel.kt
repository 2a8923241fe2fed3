package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A product to buy; product_type is "recommend", "activity" or anything else. */
@JsonClass(generateAdapter = true)
data class PurchaseProductModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "currency") val currency: String = "",
    @Json(name = "coins") val coins: Int = 0,
    @Json(name = "bonus_coins") val bonusCoins: String = "",
    @Json(name = "vouchers") val vouchers: Int = 0,
    @Json(name = "product_type") val productType: String = "",
    @Json(name = "prize_vouchers") val prizeVouchers: Int = 0,
    @Json(name = "badge_text") val badgeText: String = "",
    @Json(name = "badge_color") val badgeColor: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "priority") val priority: Int = 0,
    @Json(name = "is_first") val isFirst: Boolean = false,
    @Json(name = "up_percent") val upPercent: Int = 0,
    @Json(name = "up_to_value") val upToValue: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "price_text") val priceText: String = "",
    @Json(name = "discount") val discount: Int = 0,
    @Json(name = "original_price") val originalPrice: Int = 0,
    @Json(name = "tag") val tag: String = "",
    @Json(name = "extra") val extra: String = "",
)
