package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.RecommendBook. */
@JsonClass(generateAdapter = true)
data class RecommendBookModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "read_book_text") val readBookText: String = "",
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "total_pv") val totalPv: String = "",
)
