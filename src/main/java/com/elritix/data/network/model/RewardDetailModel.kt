package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.RewardDetail: one gift the user gave a book. */
@JsonClass(generateAdapter = true)
data class RewardDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "cost_time") val costTime: Long = 0L,
    @Json(name = "cost_coin") val costCoin: Int = 0,
    @Json(name = "cost_premium") val costPremium: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "prize_desc") val prizeDesc: String = "",
)
