package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.QuickActivity. */
@JsonClass(generateAdapter = true)
data class QuickActivityModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
)
