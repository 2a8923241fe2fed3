package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.UnlockBalance. */
@JsonClass(generateAdapter = true)
data class UnlockBalanceModel(
    @Json(name = "coins") val coins: Int = 0,
    @Json(name = "bonus_coins") val bonusCoins: Int = 0,
    @Json(name = "vouchers") val vouchers: Int = 0,
    @Json(name = "vip_level") val vipLevel: Int = 0,
    @Json(name = "vip_expired") val vipExpired: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
)
