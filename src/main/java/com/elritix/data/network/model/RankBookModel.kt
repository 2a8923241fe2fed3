package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.RankBook. */
@JsonClass(generateAdapter = true)
data class RankBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "intro") val intro: String = "",
    @Json(name = "category") val category: String = "",
    @Json(name = "book_cover") val bookCover: ImageModel? = null,
    @Json(name = "sub_category") val subCategory: String = "",
    @Json(name = "book_tags") val bookTags: String = "",
    @Json(name = "short_intro") val shortIntro: String = "",
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "score") val score: Double = 0.0,
    @Json(name = "total_pv") val totalPv: String = "",
    @Json(name = "vip_book_label") val vipBookLabel: Int = 0,
)
