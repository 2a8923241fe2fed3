package app.model

/**
 * 支付信息模型
 * */
data class PaymentMessage(
    val code: Int,
    val desc: String,
    val message: String,
    val coin: Int,
    val premium: Int,
    val orderType: Int,
    val orderPrice: String
)
