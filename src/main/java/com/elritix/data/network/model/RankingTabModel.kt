package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A ranking tab. */
@JsonClass(generateAdapter = true)
data class RankingTabModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "list") val list: List<RankingSelectModel> = emptyList(),
    @Json(name = "check") val check: Boolean = false,
    @Json(name = "audio") val audio: Boolean = false,
)
