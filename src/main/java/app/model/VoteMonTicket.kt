package app.model

/**
 * bookMonthTicket is held as a String while userMonthTicket is an Int, so they need converting
 * before any comparison.
 */
data class VoteMonTicket(
    val bookMonthTicket: String,
    val userMonthTicket: Int
)
