package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.BadgeItem. */
@JsonClass(generateAdapter = true)
data class BadgeItemModel(
    @Json(name = "show") val show: Boolean = false,
    @Json(name = "message") val message: String = "",
    @Json(name = "multiparty") val multiparty: Boolean = false,
    @Json(name = "unread_num") val unreadNum: Int = 0,
)
