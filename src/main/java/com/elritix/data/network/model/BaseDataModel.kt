package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** An answer that wraps its data with a code and a message. */
@JsonClass(generateAdapter = true)
data class BaseDataModel<T>(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "data") val data: T? = null,
    @Json(name = "message") val message: String = "",
)
