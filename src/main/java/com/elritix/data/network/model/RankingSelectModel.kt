package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One ranking of a tab. */
@JsonClass(generateAdapter = true)
data class RankingSelectModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "type") val type: Int = 0,
)
