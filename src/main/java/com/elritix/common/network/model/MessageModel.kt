package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The {code, message} answer of calls that return no data. */
@JsonClass(generateAdapter = true)
data class MessageModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String = "",
)
