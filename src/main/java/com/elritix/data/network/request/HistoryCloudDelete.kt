package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Reading-history entries to delete from the cloud. */
@JsonClass(generateAdapter = true)
data class HistoryCloudDelete(
    @Json(name = "ids") val ids: Array<String> = emptyArray(),
)
