package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One ranking's id and name (the wire form of app.model.RankName), as v1/bookRank.list lists them. */
@JsonClass(generateAdapter = true)
data class RankNameModel(
    @Json(name = "rank_id") val id: String = "",
    @Json(name = "rank_name") val name: String = "",
)
