/*
 * Holds a list of batch subscribe options together with a total, both defaulting to empty and 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The wire form of app.model.BatchSubscribeCount and its items. */
data class BatchSubscribeCountModel(
    @Json(name = "data") val data: List<BatchSubscribeItemModel> = emptyList(),
    @Json(name = "total") val total: Int = 0,
)

/**
 * One option: a count, a discount and its description.
 */
data class BatchSubscribeItemModel(
    @Json(name = "count") val count: Int = 0,
    @Json(name = "discount") val discount: Int = 0,
    @Json(name = "discount_desc") val discountDesc: String = "",
)
