package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The social account to unbind. */
@JsonClass(generateAdapter = true)
data class SnsModel(
    @Json(name = "sns_type") val snsType: String = "",
)
