package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.BookFreeInfo. */
@JsonClass(generateAdapter = true)
data class BookFreeInfoModel(
    @Json(name = "phase") val phase: Int = 0,
    @Json(name = "free_chapter_nums") val freeChapterNums: Int = 0,
    @Json(name = "free_duration") val freeDuration: Long = 0L,
)
