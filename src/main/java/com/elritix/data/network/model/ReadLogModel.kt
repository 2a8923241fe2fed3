package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ReadLog. */
@JsonClass(generateAdapter = true)
data class ReadLogModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "position") val position: Int = 0,
    @Json(name = "read_time") val readTime: Long = 0L,
)
