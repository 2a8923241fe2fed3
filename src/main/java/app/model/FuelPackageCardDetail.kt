/*
 * Immutable product card: price, coin and premium amounts as integers, plus currency and type
 * strings.
 */
package app.model

data class FuelPackageCardDetail(
    val productId: String,      // 产品ID
    val currency: String,       // 货币
    val priceValue: Int,        // 卡片价格
    val coin: Int,              // 金币数量
    val premium: Int,
    val type: String,
)
