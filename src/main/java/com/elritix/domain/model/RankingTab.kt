package com.elritix.domain.model

/** A ranking tab: its type, title and the rankings it lists. */
data class RankingTab(
    val rankTypeId: Int,
    val rankTypeTitle: String,
    val rankingSelectList: List<RankingSelect>,
    val check: Boolean,
    val audio: Boolean,
)
