package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request for the reading-preference sections offered to the given sexes. */
@JsonClass(generateAdapter = true)
class SectionsModel(
    @Json(name = "sections") val sections: IntArray = IntArray(0),
)
