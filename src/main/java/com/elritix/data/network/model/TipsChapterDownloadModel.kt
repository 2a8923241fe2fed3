package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.TipsChapterDownload: a batch download's discount. */
@JsonClass(generateAdapter = true)
data class TipsChapterDownloadModel(
    @Json(name = "discount") val discount: Float = 1f,
    @Json(name = "discount_relief") val discountRelief: String = "",
    @Json(name = "whole_subscribe") val wholeSubscribe: Int = 0,
)
