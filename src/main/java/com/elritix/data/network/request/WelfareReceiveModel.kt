package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Benefit ids to receive; WelfareReceiveModelJsonAdapter reads it. */
@JsonClass(generateAdapter = true)
data class WelfareReceiveModel(
    @Json(name = "id") val ids: IntArray? = null,
)
