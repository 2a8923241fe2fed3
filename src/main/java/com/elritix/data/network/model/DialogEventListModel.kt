package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.DialogEventList. */
@JsonClass(generateAdapter = true)
data class DialogEventListModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "event_list") val eventList: List<DialogEventModel> = emptyList(),
)
