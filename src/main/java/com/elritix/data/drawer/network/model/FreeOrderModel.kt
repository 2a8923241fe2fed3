package com.elritix.data.drawer.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The free-order drawer's answer. */
@JsonClass(generateAdapter = true)
data class FreeOrderModel(
    @Json(name = "chapters") val chapters: List<FreeOrderChapterModel> = emptyList(),
    @Json(name = "event") val event: EventInfoModel = EventInfoModel(),
    @Json(name = "recommend") val recommend: RecommendBooksModel = RecommendBooksModel(),
)
