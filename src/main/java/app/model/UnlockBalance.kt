package app.model

/** The balance left after a chapter unlock. */
data class UnlockBalance(
    val coins: Int,
    val bonusCoins: Int,
    val vouchers: Int,
    val vipLevel: Int,
    val vipExpired: Int,
    val dedicatedPremium: Int,
)
