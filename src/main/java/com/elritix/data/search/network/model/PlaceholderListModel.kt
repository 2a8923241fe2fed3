package com.elritix.data.search.network.model

import com.elritix.data.network.model.BookNameModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The book names the search box shows as its placeholder, for one section. */
@JsonClass(generateAdapter = true)
data class PlaceholderListModel(
    @Json(name = "names") val names: List<BookNameModel> = emptyList(),
)
