package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Buys or prices a batch of chapters. */
@JsonClass(generateAdapter = true)
data class ChapterBatchModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_ids") val chapterIds: IntArray = IntArray(0),
    @Json(name = "is_purchased") val isPurchased: Boolean = false,
    @Json(name = "batch") val batch: Int = 0,
)
