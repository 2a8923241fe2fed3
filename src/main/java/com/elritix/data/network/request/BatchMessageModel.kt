package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Message ids to delete. */
@JsonClass(generateAdapter = true)
data class BatchMessageModel(
    @Json(name = "ids") val ids: IntArray = IntArray(0),
)
