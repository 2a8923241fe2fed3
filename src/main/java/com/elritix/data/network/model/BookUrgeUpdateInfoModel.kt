package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of app.model.BookUrgeUpdateInfo. */
data class BookUrgeUpdateInfoModel(
    @Json(name = "number") val number: Int = 0,
    @Json(name = "user_urge_update_status") val userUrgeUpdateStatus: Int = 0,
)
