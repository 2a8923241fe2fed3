package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Ad configurations keyed by placement. */
@JsonClass(generateAdapter = true)
data class AdsConfigsModel(
    @Json(name = "version_id") val versionId: Int = 0,
    @Json(name = "configs") val configs: Map<String, AdConfigModel> = emptyMap(),
)
