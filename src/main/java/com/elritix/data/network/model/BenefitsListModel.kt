package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** An entry of the benefits list. */
@JsonClass(generateAdapter = true)
data class BenefitsListModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
)
