package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ActAllList. */
@JsonClass(generateAdapter = true)
data class ActAllListModel(
    @Json(name = "list") val list: List<ActAllModel> = emptyList(),
    @Json(name = "next_id") val nextId: Int = 0,
)
