package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.RankingTabList. */
@JsonClass(generateAdapter = true)
data class RankingTabListModel(
    @Json(name = "list") val list: List<RankingTabModel> = emptyList(),
)
