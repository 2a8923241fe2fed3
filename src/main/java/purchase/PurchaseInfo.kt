package purchase

/** A purchase the store holds: product, token, order (the obfuscated account id when set) and whether it still needs acknowledging. */
data class PurchaseInfo @JvmOverloads constructor(
    val skuId: String,
    val purchaseToken: String,
    val orderId: String,
    val needAckNow: Boolean,
    val signature: String = ""
)
