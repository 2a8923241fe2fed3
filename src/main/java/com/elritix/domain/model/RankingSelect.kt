package com.elritix.domain.model

/** One ranking of a tab. */
data class RankingSelect(
    val rankId: String,
    val rankTitle: String,
    val type: Int,
)
