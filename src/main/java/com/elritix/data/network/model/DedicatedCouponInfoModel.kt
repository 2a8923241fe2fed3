package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The coupon offered on a book's last page. */
@JsonClass(generateAdapter = true)
data class DedicatedCouponInfoModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "data") val data: DedicatedDataModel? = null,
)
