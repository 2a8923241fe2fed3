/*
 * One user's discount entry: coins and chapters reduced, a date, and identifiers.
 */
package app.model

data class DiscountRank(
    val reductionCoin: Int,
    val reductionChapter: Int,
    val date: String,
    val userId: Int,
    val siteId: Int,
    val userNick: String
)
