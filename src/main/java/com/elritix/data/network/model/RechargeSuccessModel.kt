package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The answer of a recharge: code, text and the dialog to show. */
@JsonClass(generateAdapter = true)
data class RechargeSuccessModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "data") val data: DialogRecommendModel = DialogRecommendModel(),
)
