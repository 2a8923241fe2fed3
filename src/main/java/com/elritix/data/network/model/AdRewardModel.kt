package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.AdsReward. */
@JsonClass(generateAdapter = true)
data class AdRewardModel(
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "type") val type: String = "",
    @Json(name = "value") val value: Int = 0,
    @Json(name = "count") val count: String = "",
    @Json(name = "limit") val limit: Int = 0,
    @Json(name = "title") val title: Boolean = false,
    @Json(name = "desc") val desc: String = "",
)
