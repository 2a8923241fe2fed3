package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One entry of the cloud reading history. */
@JsonClass(generateAdapter = true)
data class ReadLogItemModel(
    @Json(name = "book") val book: BookModel = BookModel(),
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "read_time") val readTime: Long = 0L,
    @Json(name = "chapter_position") val chapterPosition: Int = 0,
    @Json(name = "index_position") val indexPosition: Int = 0,
)
