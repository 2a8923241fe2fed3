package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A social account bound to the user. */
@JsonClass(generateAdapter = true)
data class Account2Model(
    @Json(name = "sns_type") val snsType: String = "",
    @Json(name = "nickname") val nickname: String = "",
    @Json(name = "bind") val bind: Int = 0,
)
