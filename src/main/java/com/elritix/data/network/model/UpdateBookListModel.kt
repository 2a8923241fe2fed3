package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.UpdateBookList. */
@JsonClass(generateAdapter = true)
data class UpdateBookListModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "list") val list: List<BookModel> = emptyList(),
)
