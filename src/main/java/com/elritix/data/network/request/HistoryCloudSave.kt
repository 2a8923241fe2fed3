package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Reading-history entries to save in the cloud. */
@JsonClass(generateAdapter = true)
data class HistoryCloudSave(
    @Json(name = "ids") val ids: Array<String> = emptyArray(),
)
