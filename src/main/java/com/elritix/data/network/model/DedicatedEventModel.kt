package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.DedicatedEvent. */
@JsonClass(generateAdapter = true)
data class DedicatedEventModel(
    @Json(name = "event_id") val eventId: Int = 0,
    @Json(name = "prize_id") val prizeId: Int = 0,
    @Json(name = "prize_value") val prizeValue: Int = 0,
)
