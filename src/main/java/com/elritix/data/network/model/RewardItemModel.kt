package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.RewardItem: one gift a book can be given; img is the gift's number as text. */
@JsonClass(generateAdapter = true)
data class RewardItemModel(
    @Json(name = "prize_id") val prizeId: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "value") val value: Int = 0,
    @Json(name = "coin_name") val coinName: String = "",
    @Json(name = "img") val img: String = "0",
)
