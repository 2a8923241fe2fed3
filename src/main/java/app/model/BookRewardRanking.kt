package app.model

/** A book's reward ranking. */
data class BookRewardRanking(
    val ranks: List<BookReward>,
    val total: Int,
    val message: String,
)
