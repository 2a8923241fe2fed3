/*
 * Holds the sign-in day list plus cover and today/tomorrow premium strings.
 */
package app.model

data class WelfareSign(
    val welfareList: List<WelfareSignItem>,
    val bgCover: String,
    val todayPremium: String,
    val tomorrowPremium: String,
    val todayDate: String
)
