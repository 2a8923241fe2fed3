package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json

/** One book of the cloud bookshelf as the server lists it (entity.CloudShelfItem is its stored form). */
data class CloudShelfModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "book_label") val label: String = "",
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "book_short_intro") val shortIntro: String = "",
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "book_tags") val tags: String = "",
    @Json(name = "book_update") val updateTime: Long = 0L,
    @Json(name = "book_chapters") val chapterCount: Int = 0,
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "last_chapter_title") val lastChapterTitle: String = "",
    /** 1 when the book has chapters the reader has not seen. */
    @Json(name = "updated") val updated: Int = 0,
) {
    /** The book's name, under the name CloudShelfContentMapper reads. */
    val bookName: String get() = name
}
