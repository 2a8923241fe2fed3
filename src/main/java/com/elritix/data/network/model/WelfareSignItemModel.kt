package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.WelfareSignItem. */
@JsonClass(generateAdapter = true)
data class WelfareSignItemModel(
    @Json(name = "signed_day") val signedDay: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "final_premium") val finalPremium: Int = 0,
    @Json(name = "status") val status: String = "",
    @Json(name = "icon_url") val iconUrl: String = "",
    @Json(name = "in_activity") val inActivity: Boolean = false,
    @Json(name = "date") val date: String = "",
)
