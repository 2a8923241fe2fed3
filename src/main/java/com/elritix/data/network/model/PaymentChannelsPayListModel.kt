package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The payment channels and their products. */
@JsonClass(generateAdapter = true)
data class PaymentChannelsPayListModel(
    @Json(name = "channels") val channels: List<PaymentChannelModel> = emptyList(),
    @Json(name = "products") val products: List<PurchaseProductModel> = emptyList(),
    @Json(name = "is_first_pay") val is_first_pay: Int = 0,
)
