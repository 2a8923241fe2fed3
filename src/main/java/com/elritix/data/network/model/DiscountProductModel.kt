/*
 * Declares two plain Kotlin data classes whose @Json annotations map snake_case wire keys onto
 * properties. Neither carries @JsonClass(generateAdapter = true), so, unlike the neighbouring
 * models, no generated adapter is requested for them. Every property has a default, and list
 * properties default to empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json

/** A discounted product (the wire form of app.model.DiscountProduct) and its privileges. */
data class DiscountProductModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "book_coin") val bookCoin: String = "",
    @Json(name = "coin") val coin: String = "",
    @Json(name = "is_first_pay") val isFirstPay: Int = 0,
    @Json(name = "is_first_pay_enable") val is_first_pay_enable: String = "",
    @Json(name = "origin_price_right_corner_text") val origin_price_right_corner_text: String = "",
    @Json(name = "rank") val rank: List<DiscountRankModel> = emptyList(),
    @Json(name = "validity_period") val validity_period: String = "",
    @Json(name = "privileges") val privileges: List<PrivilegeModel> = emptyList(),
    @Json(name = "labels") val labels: List<String> = emptyList(),
)

/**
 * One entry in DiscountProductModel.privileges; all three fields default to "".
 */
data class PrivilegeModel(
    @Json(name = "icon") val icon: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
)
