package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Users and books the user has shielded. */
@JsonClass(generateAdapter = true)
data class ShieldListModel(
    @Json(name = "user_ids") val userIds: List<Int> = emptyList(),
)
