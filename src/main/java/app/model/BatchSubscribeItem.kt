package app.model

// 批量订阅信息
data class BatchSubscribeItem(
    val count: Int,
    val discount: Int,
    val discountDesc: String,
)
