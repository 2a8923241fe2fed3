package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The reading-preference sections the user picked. */
@JsonClass(generateAdapter = true)
class ReadPrefersModel(
    @Json(name = "section_ids") val sectionIds: IntArray = IntArray(0),
)
