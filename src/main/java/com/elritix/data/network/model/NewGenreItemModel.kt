package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.NewGenreItem. */
@JsonClass(generateAdapter = true)
data class NewGenreItemModel(
    @Json(name = "group_id") val group_id: Int = 0,
    @Json(name = "group_img") val group_img: String = "",
    @Json(name = "group_name") val group_name: String = "",
    @Json(name = "sort") val sort: Int = 0,
)
