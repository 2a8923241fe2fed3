package app.model

/**
 * 支付订单信息
 */
data class PaymentOrder(
    val id: String,           // 订单号
    val skuId: String,        // 商品ID
    val coin: Int,            // 金币数
    val premium: Int,         // 加成
    val price: Double,        // 价格
    val createTime: Long,     // 创建时间
    val status: Int,          // 支付状态
    val statusDesc: String,   // 支付状态说明
    val expiryTime: Long,     // 过期时间
    val channel: String,      // 支付渠道
    val paypalUrl: String     // 支付页面URL
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore note, and
     * copy() resets it to "".
     */
    var note: String = ""     // 备注
}
