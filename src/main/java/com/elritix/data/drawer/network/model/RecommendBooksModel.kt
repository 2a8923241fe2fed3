package com.elritix.data.drawer.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Books recommended in the drawer. */
@JsonClass(generateAdapter = true)
data class RecommendBooksModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "position") val position: Int = 0,
    @Json(name = "subtitle") val subtitle: String = "",
    @Json(name = "count") val count: Int = 0,
    @Json(name = "link") val link: String = "",
    @Json(name = "books") val books: List<RecommendBookModel> = emptyList(),
)
