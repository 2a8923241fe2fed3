package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A ranking tab. */
@JsonClass(generateAdapter = true)
data class RankingTabModel(
    @Json(name = "rank_id") val rankId: String = "",
    @Json(name = "rank_name") val rankName: String = "",
)
