package app.model

/**
 * 快讯活动
 */
data class ActQuick(
    val id: Int,
    val title: String,
    val desc: String,
    val image: String,
    val action: String,
    val startTime: Long,
    val endTime: Long,
)
