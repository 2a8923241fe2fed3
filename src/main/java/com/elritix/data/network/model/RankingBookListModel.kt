package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.RankingBookList. */
@JsonClass(generateAdapter = true)
data class RankingBookListModel(
    @Json(name = "list") val list: List<RankBookModel> = emptyList(),
    @Json(name = "title") val title: String = "",
)
