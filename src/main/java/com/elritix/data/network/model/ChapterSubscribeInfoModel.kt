package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ChapterSubscribeInfo: what unlocking a paid chapter costs (the chapter answer's hint). */
@JsonClass(generateAdapter = true)
data class ChapterSubscribeInfoModel(
    @Json(name = "subscribe_id") val subscribeId: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "real_price") val realPrice: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "read_tips") val readTips: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "is_new_book") val isNewBook: Boolean = false,
    @Json(name = "original_price") val originPrice: Int = 0,
    @Json(name = "discount_price") val discountPrice: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
    @Json(name = "discount") val discount: Float = 1f,
    @Json(name = "discount_text") val discountText: String = "",
)
