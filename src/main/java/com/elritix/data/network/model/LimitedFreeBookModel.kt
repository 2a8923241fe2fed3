package com.elritix.data.network.model

import com.squareup.moshi.Json

import com.elritix.common.network.model.ImageModel
/** The wire form of app.model.LimitedFreeBook. */
data class LimitedFreeBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "limit_time") val limitTime: Long = 0L,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "subclass_name") val subcategory: String = "",
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "book_words") val wordCount: Int = 0,
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "limit_end_time") val limitEndTime: Long = 0L,
    @Json(name = "book_score") val score: Float = 0f,
)
