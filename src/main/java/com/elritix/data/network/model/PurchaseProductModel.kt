package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A product to buy. */
@JsonClass(generateAdapter = true)
data class PurchaseProductModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "price") val price: String = "",
    @Json(name = "coins") val coins: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
)
