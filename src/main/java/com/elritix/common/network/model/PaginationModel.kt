package com.elritix.common.network.model

import com.squareup.moshi.JsonClass

/** One page of a list; PaginationModelJsonAdapter reads it. */
@JsonClass(generateAdapter = true)
data class PaginationModel<T>(
    val data: List<T> = emptyList(),
    val total: Int = 0,
    val next: Int? = null,
    val nextToken: String? = null,
)
