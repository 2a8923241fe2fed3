package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.AdsConfig. */
@JsonClass(generateAdapter = true)
data class AdsConfigModel(
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "ads") val ads: List<AdConfigItemModel> = emptyList(),
)
