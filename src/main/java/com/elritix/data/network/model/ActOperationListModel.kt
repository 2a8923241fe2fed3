package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ActOperationList. */
@JsonClass(generateAdapter = true)
data class ActOperationListModel(
    @Json(name = "list") val list: List<ActOperationModel> = emptyList(),
    @Json(name = "total") val total: Int = 0,
)
