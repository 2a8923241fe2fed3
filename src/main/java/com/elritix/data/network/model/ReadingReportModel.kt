package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Time read and what it earned. */
@JsonClass(generateAdapter = true)
data class ReadingReportModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "expire_time") val expireTime: Long = 0L,
    @Json(name = "finished") val finished: Boolean = false,
    @Json(name = "finish_ids") val finishIds: List<Int> = emptyList(),
)
