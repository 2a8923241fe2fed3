/*
 * Holds ten non-null price, discount and tip values; vipPrice is a String, while the other prices
 * are Ints.
 */
package app.model

data class ChapterUnlockHint(
    val discount: Float,
    val discountText: String,
    val readTips: String,
    val isNewBook: Boolean,
    val originalPrice: Int,
    val vipPrice: String,
    val dedicatedPremium: Int,
    val realPrice: Int,
    val buyVipTips: String,
    val type: Int
)
