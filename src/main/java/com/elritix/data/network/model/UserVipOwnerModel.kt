package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The user's VIP membership. */
@JsonClass(generateAdapter = true)
data class UserVipOwnerModel(
    @Json(name = "status") val status: Int = 0,
    @Json(name = "expire_time") val expireTime: Long = 0L,
)
