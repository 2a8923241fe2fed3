package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ChapterDownloadList. */
@JsonClass(generateAdapter = true)
data class ChapterDownloadListModel(
    @Json(name = "data") val data: List<ChapterDownloadItemModel> = emptyList(),
    @Json(name = "whole_subscribe") val wholeSubscribe: Int = 0,
    @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
)
