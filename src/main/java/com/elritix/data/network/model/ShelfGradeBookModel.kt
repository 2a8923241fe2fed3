package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A book suggested from the shelf's grade. */
@JsonClass(generateAdapter = true)
data class ShelfGradeBookModel(
    @Json(name = "book") val book: BookModel = BookModel(),
)
