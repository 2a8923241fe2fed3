package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.DiscoverChannel. */
@JsonClass(generateAdapter = true)
data class DiscoverChannelModel(
    @Json(name = "channel_id") val channelId: String = "",
    @Json(name = "name") val name: String = "",
)
