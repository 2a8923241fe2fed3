package app.model

/** A book's free-reading phase. */
data class BookFreeInfo(
    val phase: Int,
    val freeChapterNums: Int,
    val freeDuration: Long,
)
