package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.BatchSubscribeInfo. */
@JsonClass(generateAdapter = true)
data class BatchSubscribeInfoModel(
    @Json(name = "start_chapter_title") val startChapterTitle: String = "",
    @Json(name = "end_chapter_title") val endChapterTitle: String = "",
    @Json(name = "count") val count: Int = 0,
    @Json(name = "price") val price: Int = 0,
    @Json(name = "discount_price") val discountPrice: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
    @Json(name = "discount") val discount: Float = 0f,
    @Json(name = "discount_text") val discountText: String = "",
)
