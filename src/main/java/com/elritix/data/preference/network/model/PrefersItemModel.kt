package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One preference tag the user picked. */
@JsonClass(generateAdapter = true)
data class PrefersItemModel(
    @Json(name = "tag_value") val tagValue: String = "",
    @Json(name = "tag_type") val tagType: String = "",
)
