package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The chapters of a book the user owns and the prices of the rest; mapped to app.model.ChapterBuyInfo. */
@JsonClass(generateAdapter = true)
data class BookSubscriptionModel(
    @Json(name = "chapter_ids") val chapterIds: IntArray = IntArray(0),
    @Json(name = "expire_time") val expireTime: Long = 0L,
    @Json(name = "limit_time") val limitTime: Long = 0L,
    @Json(name = "discount_relief") val discountRelief: String = "",
    @Json(name = "is_vip") val isVip: Boolean = false,
    @Json(name = "discount") val discount: String = "",
    @Json(name = "original_price") val originalPrice: String = "",
    @Json(name = "real_price") val realPrice: String = "",
    @Json(name = "vip_price") val vipPrice: String = "",
    @Json(name = "need_notify") val needNotify: Boolean = false,
    @Json(name = "need_buy_volume") val needBuyVolume: IntArray = IntArray(0),
)
