package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A recharge answer joined with the purchase it completes. */
@JsonClass(generateAdapter = true)
data class PaymentResultModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "data") val data: DialogRecommendModel = DialogRecommendModel(),
    @Json(name = "purchase_token") val purchaseToken: String = "",
    @Json(name = "sku_id") val skuId: String = "",
)
