package app.model

/**
 * FinishResult is a plain class rather than a data class, so its equals and toString fall back to
 * the identity defaults.
 */
class FinishResult(
    val expireTime: Long,
    val message: String,
    val finished: Boolean,
    val finishIds: List<Int>
)
