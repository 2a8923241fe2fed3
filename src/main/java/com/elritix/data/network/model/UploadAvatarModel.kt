package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** An uploaded avatar. */
@JsonClass(generateAdapter = true)
data class UploadAvatarModel(
    @Json(name = "avatar") val avatar: String = "",
)
