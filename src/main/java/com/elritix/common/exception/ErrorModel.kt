package com.elritix.common.exception

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The body of a non-2xx answer. */
@JsonClass(generateAdapter = true)
data class ErrorModel(
    @Json(name = "code") val code: Int = -2,
    @Json(name = "message") val message: String = "",
)
