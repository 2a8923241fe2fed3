package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The filters a search offers: tags with their book counts, book statuses and sort orders. */
@JsonClass(generateAdapter = true)
data class SearchFilterModel(
    @Json(name = "tags") val tags: List<TagItemModel> = emptyList(),
    @Json(name = "status") val status: List<StatusItemModel> = emptyList(),
    @Json(name = "sort") val sort: List<SortItemModel> = emptyList(),
)

data class TagItemModel(val tagName: String = "", val bookNum: Int = 0)

data class StatusItemModel(val statusId: Int = 0, val statusName: String = "")

data class SortItemModel(val id: Int = 0, val code: String = "", val name: String = "")
