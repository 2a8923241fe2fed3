package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.BookCover. */
@JsonClass(generateAdapter = true)
data class BookCoverModel(
    @Json(name = "vert") val vert: String = "",
)
