/*
 * Describes one sign-in day: premiums, status, icon and date.
 */
package app.model

data class WelfareSignItem(
    val signedDay: Int,
    val premium: Int,
    val finalPremium: Int,
    @JvmField
    val status: String,
    val iconUrl: String,
    val inActivity: Boolean,    // 是否活动状态
    val date: String
)
