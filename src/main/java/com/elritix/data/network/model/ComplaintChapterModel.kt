package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ComplaintChapter. */
@JsonClass(generateAdapter = true)
data class ComplaintChapterModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "data") val data: ComplaintChapterDataModel = ComplaintChapterDataModel(),
)
