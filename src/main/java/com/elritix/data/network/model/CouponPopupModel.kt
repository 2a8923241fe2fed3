/*
 * Holds the coupon popup envelope and its payload. Neither class carries @JsonClass, so how Moshi
 * reads them depends on the adapter factories its builder has.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of app.model.CouponPopup. */
data class CouponPopupModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "message") val message: String = "",
    @Json(name = "data") val data: CouponPopupInfoModel = CouponPopupInfoModel(),
)

/**
 * The desc here is distinct from the envelope's desc, even though both use the same wire key.
 */
data class CouponPopupInfoModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "button_text") val buttonText: String = "",
    @Json(name = "action") val action: String = "",
)
