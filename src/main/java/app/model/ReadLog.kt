/*
 * Records a reading position: book, chapter, position and a Long readTime.
 */
package app.model

data class ReadLog(
    val bookId: Int,
    val chapterId: Int,
    val chapterTitle: String,
    val position: Int,
    val readTime: Long,
)
