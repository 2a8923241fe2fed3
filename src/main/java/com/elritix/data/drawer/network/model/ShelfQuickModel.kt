package com.elritix.data.drawer.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A quick entry above the shelf. */
@JsonClass(generateAdapter = true)
data class ShelfQuickModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "link") val link: String = "",
)
