/*
 * Groups a Score object, a float book score and an integer comment count.
 */
package app.model

data class BookDetailScoreInfo(
    val scoreBean: Score,
    val bookScore: Float,
    val commentNum: Int
)
