package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.AdConfigItem. */
@JsonClass(generateAdapter = true)
data class AdConfigItemModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "display") val display: Boolean = false,
    @Json(name = "refresh_time") val refreshTime: Long = 0L,
    @Json(name = "ad_id") val adId: String = "",
    @Json(name = "type") val type: Int = 0,
)
