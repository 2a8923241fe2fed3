package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.RetainChargeInfo. */
@JsonClass(generateAdapter = true)
data class RetainChargeInfoModel(
    @Json(name = "badge_color") val badgeColor: String = "",
    @Json(name = "badge_text") val badgeText: String = "",
    @Json(name = "coin_num") val coinNum: Int = 0,
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "original_price") val originalPrice: Int = 0,
    @Json(name = "premium") val premium: String = "",
    @Json(name = "premium_num") val premiumNum: Int = 0,
    @Json(name = "price_value") val priceValue: Int = 0,
    @Json(name = "prize") val prize: String = "",
    @Json(name = "currency_code") val currencyCode: String = "",
    @Json(name = "retain_id") val retainId: Int = 0,
)
