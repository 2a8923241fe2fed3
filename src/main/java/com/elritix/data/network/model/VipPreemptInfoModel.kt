package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.VipPreemptInfo. */
@JsonClass(generateAdapter = true)
data class VipPreemptInfoModel(
    @Json(name = "remaining_time") val remainingTime: Long = 0L,
    @Json(name = "total_count") val totalCount: Int = 0,
    @Json(name = "preempted_count") val preemptedCount: Int = 0,
)
