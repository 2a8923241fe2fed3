package app.model

/**
 * 频道信息
 * */
data class Channel(
    val appLink: String,
    val channelId: Int,
    val channelName: String,
    val img: String
)
