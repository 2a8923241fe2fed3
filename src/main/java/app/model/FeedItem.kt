package app.model

/**
 * Plain class, not data: instances compare by reference, and only val parameters become
 * properties.
 */
class FeedItem(
    val userId: Int,
    val userNick: String,
    val userAvatar: String,
    val feedContent: String,
    feedPubtime: String,
    val feedTime: Long,
    val feedType: Int,
    feedTypeContent: String,
    @JvmField
    val feedImages: List<String>,
    val commentCount: Int,
    val liked:Boolean,
    val id: Int = 0 // the feedback's id (feed_id), which its detail screen loads
)
