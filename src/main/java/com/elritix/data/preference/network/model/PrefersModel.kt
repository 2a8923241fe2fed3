package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The preference tags the user picked, with the user's sex. */
@JsonClass(generateAdapter = true)
data class PrefersModel(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "sex") val sex: Int = 0,
    @Json(name = "list") val list: List<PrefersItemModel> = emptyList(),
)
