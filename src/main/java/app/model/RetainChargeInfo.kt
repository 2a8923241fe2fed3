/*
 * Holds twelve non-null charge fields; originalPrice, priceValue, coinNum and premiumNum are Ints,
 * while premium and prize are Strings.
 */
package app.model

data class RetainChargeInfo(
    val badgeColor: String,
    val badgeText: String,
    val coinNum: Int,
    val id: String,
    val name: String,
    val originalPrice: Int,
    val premium: String,
    val premiumNum: Int,
    val priceValue: Int,
    val prize: String,
    val currencyCode: String,
    val retainId: Int
)
