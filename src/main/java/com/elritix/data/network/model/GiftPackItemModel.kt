package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One prize of the user's gift packs. */
@JsonClass(generateAdapter = true)
data class GiftPackItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
)
