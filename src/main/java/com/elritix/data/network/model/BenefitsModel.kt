package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Lists of daily and new-user benefits and the banner beside them. */
@JsonClass(generateAdapter = true)
data class BenefitsModel(
    @Json(name = "daily") val daily: List<BenefitsListModel> = emptyList(),
    @Json(name = "newbie") val newbie: List<BenefitsListModel> = emptyList(),
    @Json(name = "banner") val banner: LinkBannerModel? = null,
)
