package app.model

/**
 * A bookmark as the reader shows it: a position in one chapter of a book, with its text.
 */
data class Bookmark(
    val id: Int,
    val bookId: Int,
    @JvmField
    val chapterId: Int,
    @JvmField
    val position: Int,
    val title: String,
    val desc: String,
    val time: Long,
    val userId: Int
)
