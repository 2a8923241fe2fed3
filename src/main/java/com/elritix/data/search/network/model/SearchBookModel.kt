package com.elritix.data.search.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A book found by a search, in the wire form of app.model.Book. */
@JsonClass(generateAdapter = true)
data class SearchBookModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "label") val label: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "short_intro") val shortIntro: String = "",
    @Json(name = "tags") val tags: String = "",
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "last_chapter_title") val lastChapterTitle: String = "",
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "class_name") val className: String = "",
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "whole_subscribe") val wholeSubscribe: Boolean = false,
    @Json(name = "vote_number") val voteNumber: Int = 0,
    @Json(name = "read_number") val readNumber: Int = 0,
    @Json(name = "badge_text") val badgeText: String = "",
    @Json(name = "evaluation") val evaluation: String = "",
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "book_tag") val bookTag: String = "",
    @Json(name = "create_time") val createTime: Long = 0L,
    @Json(name = "copyright") val copyright: String = "",
    @Json(name = "is_original") val isOriginal: Int = 0,
    @Json(name = "age_class") val ageClass: String = "",
    @Json(name = "author_home_link") val authorHomeLink: String = "",
    @Json(name = "total_pv") val totalPv: String = "",
    @Json(name = "vip_book_label") val vipBookLabel: Int = 0,
    @Json(name = "book_vip") val bookVip: Int = 0,
    @Json(name = "is_vip_preempt") val isVipPreempt: Int = 0,
)
