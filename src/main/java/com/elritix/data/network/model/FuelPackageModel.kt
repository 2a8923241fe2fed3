package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of app.model.FuelPackage. */
data class FuelPackageModel(
    @Json(name = "expired") val expired: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "daily_receive") val dailyReceive: Int = 0,
    @Json(name = "status") val status: String = "",
)
