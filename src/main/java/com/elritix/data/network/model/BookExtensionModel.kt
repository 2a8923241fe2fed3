package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A reader's state of one book as ReadLogCacheWriter seeds it: shelf flag, last read time (seconds) and position flags. */
@JsonClass(generateAdapter = true)
data class BookExtensionModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "collect") val collect: Int = 0,
    @Json(name = "format") val format: Int = 0,
    @Json(name = "chapter_num") val chapterNum: Int = 0,
    @Json(name = "is_new") val isNew: String = "",
    @Json(name = "last_read") val lastRead: Long = 0L,
    @Json(name = "last_read_is_first") val lastReadIsFirst: Boolean = false,
    @Json(name = "last_read_is_last") val lastReadIsLast: Boolean = false,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "serial") val serial: Boolean = false,
    @Json(name = "text") val text: String = "",
    @Json(name = "version") val version: String = "",
)

/** A book with the reader's state of it, one entry of the seeded reading history. */
@JsonClass(generateAdapter = true)
data class BookAndExtensionModel(
    @Json(name = "book") val bookModel: BookModel = BookModel(),
    @Json(name = "extension") val extensionModel: BookExtensionModel = BookExtensionModel(),
)
