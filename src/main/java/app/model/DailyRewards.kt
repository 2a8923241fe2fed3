/*
 * Pairs a reward string with a premium name as one immutable value.
 */
package app.model

data class DailyRewards(
    val reward: String,
    val premiumName: String
)
