package app.model

/**
 * Nothing here fixes the size of cancelRect or confirmRect.
 */
data class ActOperation(
    val id: Int,
    val title: String,
    val desc: String,
    val url: String,
    val groupId: Int,
    val startTime: Long,
    val endTime: Long,
    val updateTime: Float,
    val popPosition: Int,
    val popType: Int,
    val popRelationId: Int,
    val image: String,
    val cancelRect: List<Float>,
    val confirmRect: List<Float>,
    val type: Int,
    val eventId: String
) {
    /** [url] and [popPosition] under the names the library banner's tap reads. */
    val link: String get() = url
    val position: Int get() = popPosition
}
