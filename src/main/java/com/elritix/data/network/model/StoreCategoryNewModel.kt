package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.StoreCategoryNew. */
@JsonClass(generateAdapter = true)
data class StoreCategoryNewModel(
    @Json(name = "group_id") val groupId: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "app_link") val appLink: String = "",
)
