package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.EndPageChapterContent. */
@JsonClass(generateAdapter = true)
data class EndPageChapterContentModel(
    @Json(name = "id") val chapterId: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "content") var content: String = "",
)
