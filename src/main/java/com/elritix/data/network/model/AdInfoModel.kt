package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.AdInfo. */
@JsonClass(generateAdapter = true)
data class AdInfoModel(
    @Json(name = "image") val image: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "title") val title: String = "",
)
