package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of a genre (app.model.GenreItem without its section). */
data class GenreModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "sort") val sort: Int = 0,
)
