package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.DedicatedData. */
@JsonClass(generateAdapter = true)
data class DedicatedDataModel(
    @Json(name = "book") val book: DedicatedBookModel = DedicatedBookModel(),
    @Json(name = "event") val event: DedicatedEventModel = DedicatedEventModel(),
)
