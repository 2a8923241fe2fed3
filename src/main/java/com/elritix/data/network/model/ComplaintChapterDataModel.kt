package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ComplaintChapterData. */
@JsonClass(generateAdapter = true)
data class ComplaintChapterDataModel(
    @Json(name = "number") val number: Int = 0,
    @Json(name = "shield") val shield: Int = 0,
    @Json(name = "status") val status: Boolean = false,
)
