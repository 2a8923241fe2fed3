package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.PaymentOrder. */
@JsonClass(generateAdapter = true)
data class PaymentOrderModel(
    @Json(name = "id") val orderId: String = "",
    @Json(name = "sku_id") val skuId: String = "",
    @Json(name = "coin") val goodId: Int = 0,
    @Json(name = "premium") val goodType: Int = 0,
    @Json(name = "price") val price: Double = 0.0,
    @Json(name = "create_time") val createTime: Long = 0L,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "status_desc") val remark: String = "",
    @Json(name = "expiry_time") val expireTime: Long = 0L,
    @Json(name = "channel") val channel: String = "",
    @Json(name = "paypal_url") val paymentProcess: String = "",
)
