package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.AdsReward. */
@JsonClass(generateAdapter = true)
data class AdRewardModel(
    @Json(name = "reward") val reward: Int = 0,
)
