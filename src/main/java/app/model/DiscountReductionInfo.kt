/*
 * Discount totals and their detail list; with no arguments it gives zeros and an empty list.
 */
package app.model

data class DiscountReductionInfo(
    val totalReductionCoin: Int = 0,
    val totalReductionChapter: Int = 0,
    val total: Int = 0,
    val discountRank: List<DiscountReductionInfoDetail> = emptyList()
)
