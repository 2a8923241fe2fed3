package com.elritix.data.drawer.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The quick entries above the shelf. */
@JsonClass(generateAdapter = true)
data class ShelfQuickListModel(
    @Json(name = "items") val items: List<ShelfQuickModel> = emptyList(),
)
