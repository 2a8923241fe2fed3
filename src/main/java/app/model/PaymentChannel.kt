package app.model

/**
 * Two channels are equal only when all eleven fields match, badge text and colour included.
 */
data class PaymentChannel(
    val badgeColor: String,   // 角标背景色
    val badgeText: String,    // 角标文案
    @JvmField
    val channelCode: String,  // 渠道号
    val channelId: Int,       // 渠道id
    val channelName: String,  // 渠道名称
    val channelScale: Int,    // 渠道比例
    val currencyCode: String, // 货币代码
    val paymentType: String,  // 支付方式
    val paymentLogo: String,  // 渠道logo地址
    val countryCode: String,  // 国家区号
    val opcId: Int,
)
