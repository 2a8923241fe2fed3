package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of app.model.FuelLogItem. */
data class FuelLogItemModel(
    @Json(name = "date") val date: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "status") val status: String = "",
)
