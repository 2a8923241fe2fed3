package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The user's balance. */
@JsonClass(generateAdapter = true)
data class BalanceModel(
    @Json(name = "coins") val coins: Int = 0,
    @Json(name = "bonus_coins") val bonusCoins: Int = 0,
    @Json(name = "vouchers") val vouchers: Int = 0,
)
