package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The reading-preference sections offered, each with whether the user picked it. */
@JsonClass(generateAdapter = true)
data class ReadingPrefersModel(
    @Json(name = "list") val list: List<PreferenceItemModel> = emptyList(),
)
