package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The reading preferences offered: groups of tags. */
@JsonClass(generateAdapter = true)
data class PreferenceModel(
    @Json(name = "list") val list: List<BookLabelModel> = emptyList(),
)
