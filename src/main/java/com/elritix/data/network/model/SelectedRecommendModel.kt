package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.SelectedRecommend. */
@JsonClass(generateAdapter = true)
data class SelectedRecommendModel(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "books") val books: List<SelectedModel> = emptyList(),
    @Json(name = "recommends") val recommends: List<BookModel> = emptyList(),
)
