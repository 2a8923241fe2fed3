package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A group of preference tags. */
@JsonClass(generateAdapter = true)
data class BookLabelModel(
    @Json(name = "items") val items: List<PreferenceItemModel> = emptyList(),
    @Json(name = "title") val title: String = "",
)
