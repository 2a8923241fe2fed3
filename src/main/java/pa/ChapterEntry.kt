package pa

/**
 * A row of the download table: one book a user downloads, with its progress.
 */
data class ChapterEntry(
    val userId: Int,
    val bookId: Int,
    val bookName: String,
    val subClassName: String,
    val cover: BookCategory?,
    val downloadState: Int,
    val downloadedChapterNum: Int,
    val chapterId: Int,
    val updateTime: Long,
    val downloadingChapterNum: Int
)
