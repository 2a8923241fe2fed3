package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.PaymentChannels. */
@JsonClass(generateAdapter = true)
data class PaymentChannelsModel(
    @Json(name = "data") val data: List<PaymentChannelModel> = emptyList(),
    @Json(name = "is_first_pay") val is_first_pay: Boolean = false,
)
