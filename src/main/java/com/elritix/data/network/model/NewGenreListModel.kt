package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.NewGenreList. */
@JsonClass(generateAdapter = true)
data class NewGenreListModel(
    @Json(name = "list") val list: List<NewGenreGroupModel> = emptyList(),
)
