package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A popup of the reader's welfare center. */
@JsonClass(generateAdapter = true)
data class ReaderWelfareModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "url") val url: String = "",
)
