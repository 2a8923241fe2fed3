package app.model

/**
 * One row of the reading history: the book, the chapter the reader stopped at, the position in
 * it and when it was read (seconds).
 */
data class BookListItem2(
    @JvmField val bookId: Int,
    @JvmField val name: String,
    @JvmField val chapterId: Int,
    @JvmField val chapterTitle: String,
    @JvmField val chapterIndex: Int,
    @JvmField val progress: Int,
    @JvmField val readTime: Long,
    @JvmField val cover: String,
    @JvmField val author: String?,
    @JvmField val bookType: Int,
    @JvmField val chapterCount: Int
) {
    val bookName get() = name
    val bookCover get() = cover
    val readProgress get() = progress
}
