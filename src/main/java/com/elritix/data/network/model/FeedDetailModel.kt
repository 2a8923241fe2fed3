package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One feedback message of a thread. */
@JsonClass(generateAdapter = true)
data class FeedDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "create_time") val createTime: Long = 0L,
)
