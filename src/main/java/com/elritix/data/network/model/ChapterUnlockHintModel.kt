package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ChapterUnlockHint. */
@JsonClass(generateAdapter = true)
data class ChapterUnlockHintModel(
    @Json(name = "discount") val discount: Float = 0f,
    @Json(name = "discount_text") val discountText: String = "",
    @Json(name = "read_tips") val readTips: String = "",
    @Json(name = "is_new_book") val isNewBook: Boolean = false,
    @Json(name = "original_price") val originalPrice: Int = 0,
    @Json(name = "vip_price") val vipPrice: String = "",
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
    @Json(name = "real_price") val realPrice: Int = 0,
    @Json(name = "buy_vip_tips") val buyVipTips: String = "",
    @Json(name = "type") val type: Int = 0,
)
