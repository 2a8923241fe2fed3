package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A chapter of a catalog. */
@JsonClass(generateAdapter = true)
data class SimpleChapterModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "vip") val vip: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "code") val code: Int = 0,
    @Json(name = "sequence") val sequence: Int = 0,
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "pub_time") val pubTime: Int = 0,
    @Json(name = "price") val price: Int = 0,
)
