/*
 * Holds a chapter's reservation timing: start and end times with their countdowns, plus user-free
 * flags.
 */
package app.model

data class ReserveChapter(
    val appyTime: Long,
    val chapterId: Int,
    val endCountdown: Long,
    val endTime: Long,
    val isUserFree: Int,
    val startCountdown: Long,
    val startTime: Long,
    val userFreeStatus: Int,
)
