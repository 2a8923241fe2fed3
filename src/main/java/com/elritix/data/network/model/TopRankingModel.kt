package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One ranking with its header and first books (the wire form of app.model.TopRanking). */
@JsonClass(generateAdapter = true)
data class TopRankingModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "header") val header: String = "",
    @Json(name = "list") val list: List<RankBookModel> = emptyList(),
)
