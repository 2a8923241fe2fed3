package com.elritix.data.network.model

import com.squareup.moshi.Json

import com.squareup.moshi.JsonClass
/** The wire form of app.model.ChapterAuthorWord, also cached as JSON per chapter. */
@JsonClass(generateAdapter = true)
data class ChapterAuthorWordModel(
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "author_avatar") val authorAvatar: String = "",
    @Json(name = "author_word") val authorWord: String = "",
)
