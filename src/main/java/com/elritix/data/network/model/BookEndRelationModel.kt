package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of app.model.BookEndRelation. */
data class BookEndRelationModel(
    @Json(name = "relation_book_id") val relationBookId: String = "",
    @Json(name = "deep_link") val deepLink: String = "",
)
