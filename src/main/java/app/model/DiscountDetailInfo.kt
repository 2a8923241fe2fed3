package app.model

/**
 * 超级折扣详情页信息
 * */
data class DiscountDetailInfo(
    val productId: String,
    val price: Int,
    val currencyCode: String,
    val discount: Int,
    val discountDesc: String,
    val isBought: Boolean,
    val expiryTime: Long,
    val averageReduction: String,
    val totalReductionCoin: Int,
    val totalReplaceText: String,
    val buyImageUrl: String,
    val boughtImageUrl: String,
    val ruleDesc: String,
    val discountRank: List<DiscountRank>,
    val privileges: List<Privilege>,
    val banner: AdInfo,
    val recommends: StoreRecommend
)
