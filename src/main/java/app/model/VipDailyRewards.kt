package app.model

/**
 * VIP会员首页签到权益模型
 * */
data class VipDailyRewards(
    val reward: String,
    val premiumName: String,
    val hasReceived: Boolean,
    val desc: String
)
