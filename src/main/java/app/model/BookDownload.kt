/*
 * Holds per-user book download fields; only cover may be null, and equality compares all ten
 * properties.
 */
package app.model

data class BookDownload(
    val userId:Int,
    val bookId: Int,
    val bookName: String,
    val subClassName: String,
    val cover: Image?,
    val downloadState: Int,
    val downloadedChapterNum: Int,
    val chapterId: Int,
    val updateTime: Long,
    val downloadingChapterNum: Int
)
