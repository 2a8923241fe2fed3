package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.RewardTopThreeItem. */
@JsonClass(generateAdapter = true)
data class RewardTopThreeItemModel(
    @Json(name = "num") val num: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "avatar_url") val avatarUrl: String = "",
    @Json(name = "name") val name: String = "",
)
