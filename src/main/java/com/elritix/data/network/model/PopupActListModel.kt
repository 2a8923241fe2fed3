package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The popups to show. */
@JsonClass(generateAdapter = true)
data class PopupActListModel(
    @Json(name = "data") val data: List<PopupActModel> = emptyList(),
)
