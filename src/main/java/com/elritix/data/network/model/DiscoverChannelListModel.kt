package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.DiscoverChannelList. */
@JsonClass(generateAdapter = true)
data class DiscoverChannelListModel(
    @Json(name = "list") val list: List<DiscoverChannelModel> = emptyList(),
)
