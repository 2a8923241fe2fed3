/*
 * Immutable per-book reading state: chapter and position indices, read time, favorite and
 * auto-subscribe flags, and badge text and color.
 */
package app.model

/**
 * userId is nullable and defaults to 0, and isGive defaults to false, so callers may omit both.
 */
data class BookExtension(
    val bookId: Int,
    val chapterId: Int,
    val chapterPosition: Int,
    val indexPosition: Int,
    val chapterTitle: String,
    val readTime: Long,
    val favorite: Boolean,
    val autoSubscribe: Boolean,
    val userId: Int? = 0,
    val isGive: Boolean = false,

    val badgeText:String,
    val badgeColor:String,
    val firstChapterId: Int

)
