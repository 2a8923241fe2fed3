package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ShareInfo. */
@JsonClass(generateAdapter = true)
data class ShareInfoModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val content: String = "",
    @Json(name = "cover") val logo: String = "",
    @Json(name = "url") val url: String = "",
)
