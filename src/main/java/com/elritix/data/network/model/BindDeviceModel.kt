package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.BindDevice. */
@JsonClass(generateAdapter = true)
data class BindDeviceModel(
    @Json(name = "is_bound") val isBound: Boolean = false,
    @Json(name = "token") val token: String = "",
)
