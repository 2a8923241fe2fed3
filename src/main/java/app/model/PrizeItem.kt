package app.model

//任务-奖品信息
data class PrizeItem(
    val icon: String,
    val number: Int,
    val type: String,
    val validDay: Int
)
