package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ActQuickMap. */
@JsonClass(generateAdapter = true)
data class ActQuickMapModel(
    @Json(name = "collection") val collection: Map<String, QuickActivityModel> = emptyMap(),
)
