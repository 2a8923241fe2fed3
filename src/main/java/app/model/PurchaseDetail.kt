/*
 * Immutable purchase summary of consumed amounts, product, channel and currency code.
 */
package app.model

data class PurchaseDetail(
    val orderFee: Float, // 消耗金额
    val orderCoin: Int, // 消耗代币
    val orderPremium: Int, // 消耗VIP时间
    val orderModify: Int, // 消耗修改次数
    val productName: String,
    val channelName: String,
    val currencyCode: String
) {
    /**
     * The no-argument constructor sets every number to zero and every string to empty.
     */
    constructor(): this(0F, 0, 0, 0, "", "", "")
}
