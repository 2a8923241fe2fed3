package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Asks for several books at once. */
@JsonClass(generateAdapter = true)
data class BookBatchModel(
    @Json(name = "book_ids") val bookIds: IntArray = IntArray(0),
    @Json(name = "is_shelf") val isShelf: Boolean = false,
)
