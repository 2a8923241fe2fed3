/*
 * Bundles three lists, the firstBuyStatus code and three plain strings into one read-only data
 * class.
 */
package app.model

data class PrivilegeInfo(
    val firstBuy: List<FirstBuy>,
    val firstBuyStatus: Int,
    val memberPrivilege: List<MemberPrivilege>,
    val premiumBook: List<PremiumBook>,
    val premiumBookH5: String,// 网页展示链接
    val dedicatedPremium: String, // 专属
    val monthDedicatedPremium: String// 月度会员专享
)
