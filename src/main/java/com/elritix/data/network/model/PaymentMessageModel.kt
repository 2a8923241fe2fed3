package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.PaymentMessage. */
@JsonClass(generateAdapter = true)
data class PaymentMessageModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "message") val message: String = "",
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "order_type") val orderType: Int = 0,
    @Json(name = "order_price") val orderPrice: String = "",
)
