package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.Recommend. */
@JsonClass(generateAdapter = true)
data class RecommendModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "data") val books: List<BookModel> = emptyList(),
    @Json(name = "type") val type: Int = 0,
    @Json(name = "limit_time") val limitTime: Long = 0L,
    @Json(name = "id") val id: Int = 0,
)
