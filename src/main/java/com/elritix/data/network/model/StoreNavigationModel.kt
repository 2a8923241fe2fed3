package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.StoreNavigation. */
@JsonClass(generateAdapter = true)
data class StoreNavigationModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "app_link") val appLink: String = "",
    @Json(name = "section") val section: Int = 0,
    @Json(name = "action") val action: String = "",
)
