package app.model

/**
 * 支付返回结果
 */
data class PaymentResult(
    val code: Int,           // 响应码
    val message: String,     // 响应信息/描述
    val data: Banner,
    val purchaseToken: String,
    val skuId: String        // 商品id
) {
    /**
     * Outside the constructor, so equality ignores extra, and copy() resets it to "".
     */
    var extra: String = ""   // 额外信息
}
