package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing book_name key yields an empty name.
 */
@JsonClass(generateAdapter = true)
data class BookNameModel(
    @Json(name = "book_name") val bookName: String = ""
) {
    /** The name, as the search placeholder list reads it. */
    val name: String get() = bookName
}
