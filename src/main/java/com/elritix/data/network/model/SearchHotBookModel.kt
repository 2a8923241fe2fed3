package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of app.model.SearchHotBook: a hot-search position, its title and its books. */
data class SearchHotBookModel(
    @Json(name = "pos_id") val posId: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "books") val books: List<SearchBookModel> = emptyList(),
)
