package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ChapterDetail. */
@JsonClass(generateAdapter = true)
data class ChapterDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "vip") val vip: Int = 0,
    @Json(name = "prev_chapter") val prevChapter: ChapterDetailModel? = null,
    @Json(name = "next_chapter") val nextChapter: ChapterDetailModel? = null,
    @Json(name = "content") val content: String = "",
    @Json(name = "hash") val hash: Int = 0,
    @Json(name = "index") val index: Int = 0,
    @Json(name = "word_count") val wordCount: Int = 0,
)
