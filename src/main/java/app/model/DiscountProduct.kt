package app.model

/**
 * Describes a discounted product: price is an Int, but averageReduction is a String, and the
 * product carries lists of DiscountRank entries, Privilege entries and image strings.
 */
data class DiscountProduct(
    val skuId: String,
    val currencyCode: String,
    val coinName: String,
    val price: Int,
    val averageReduction: String,
    val ruleDesc: String,
    val discountRank: List<DiscountRank>,
    val imageUrl: String,
    val privileges: List<Privilege>,
    val images: List<String>,
)
