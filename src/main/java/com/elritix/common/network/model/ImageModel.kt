package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A cover picture: the URL of its vertical image. */
@JsonClass(generateAdapter = true)
data class ImageModel(
    @Json(name = "vert") val vert: String = "",
)
