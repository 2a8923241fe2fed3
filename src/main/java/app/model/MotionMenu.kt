package app.model

// 活动页面
data class MotionMenu(
    @JvmField
    val deepLink: String,
    val icon: String,
    val id: Int,
    val title: String,
    val position: String,
    val showType: Int,
    val showValue: String,
    val showColor: String
)
