package app.model

/**
 * 书籍超级折扣信息
 * */
data class DiscountInfo(
    val discount: Int,
    val bought: Int,
    val expiry: Int,
    val desc: String,
    val expiryTime: Long
)
