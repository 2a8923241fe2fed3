package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.TopicRecommend: a topic's title and its recommended books. */
@JsonClass(generateAdapter = true)
data class TopicRecommendModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "books") val books: List<StoreRecommendModel> = emptyList(),
)
