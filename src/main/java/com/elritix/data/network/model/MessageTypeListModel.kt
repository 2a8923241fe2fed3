package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.MessageTypeList. */
@JsonClass(generateAdapter = true)
data class MessageTypeListModel(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "show") val show: Boolean = false,
    @Json(name = "unread_num") val unreadNum: Int = 0,
    @Json(name = "checked") val checked: Int = 0,
)
