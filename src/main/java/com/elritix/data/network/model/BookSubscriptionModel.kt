package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The chapters a user has bought of a book. */
@JsonClass(generateAdapter = true)
data class BookSubscriptionModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_ids") val chapterIds: List<Int> = emptyList(),
)
