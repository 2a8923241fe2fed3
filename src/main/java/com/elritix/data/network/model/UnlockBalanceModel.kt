package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The balance after a chapter unlock. */
@JsonClass(generateAdapter = true)
data class UnlockBalanceModel(
    @Json(name = "coins") val coins: Int = 0,
    @Json(name = "bonus_coins") val bonusCoins: Int = 0,
    @Json(name = "vouchers") val vouchers: Int = 0,
)
