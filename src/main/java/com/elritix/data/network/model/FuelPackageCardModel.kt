/*
 * Holds the list of fuel package cards. Each card maps snake_case wire keys onto camelCase
 * properties that default to zero or the empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of app.model.FuelPackageCard and its cards. */
data class FuelPackageCardModel(
    @Json(name = "cards") val cards: List<FuelPackageCardDetailModel> = emptyList(),
)

/**
 * Every property has a default, so a card can be built with no arguments.
 */
data class FuelPackageCardDetailModel(
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "currency") val currency: String = "",
    @Json(name = "price_value") val priceValue: Int = 0,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "type") val type: String = "",
)
