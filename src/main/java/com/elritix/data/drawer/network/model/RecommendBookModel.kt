package com.elritix.data.drawer.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A book recommended in the drawer. */
@JsonClass(generateAdapter = true)
data class RecommendBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "book_cover") val bookCover: ImageModel = ImageModel(),
)
