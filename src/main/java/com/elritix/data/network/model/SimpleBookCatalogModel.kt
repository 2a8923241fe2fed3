package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A book's chapter list. */
@JsonClass(generateAdapter = true)
data class SimpleBookCatalogModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapters") val chapters: List<SimpleChapterModel> = emptyList(),
)
