package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.LastPageBookInfo. */
@JsonClass(generateAdapter = true)
data class LastPageBookInfoModel(
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "follow_status") val followStatus: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "is_original_book") val isOriginalBook: Int = 0,
)
