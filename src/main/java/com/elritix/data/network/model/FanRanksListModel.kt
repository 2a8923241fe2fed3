package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A book's fan ranking: the ranked rewards, their count and a message. */
@JsonClass(generateAdapter = true)
data class FanRanksListModel(
    @Json(name = "ranks") val ranks: List<BookRewardModel> = emptyList(),
    @Json(name = "total") val total: Int = 0,
    @Json(name = "message") val message: String = "",
)
