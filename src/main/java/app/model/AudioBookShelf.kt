/*
 * Describes one book on a shelf as a read-only data class, so equals and hashCode cover all
 * nineteen fields.
 */
package app.model

/**
 * Only cover accepts null; no field has a default, so every value must be passed.
 */
data class AudioBookShelf(
        val badgeColor: String,
        val badgeText: String,
        val bookChapters: Int,
        val cover: Image?, //封面
        val bookScore: Int, // 评分
        val bookStatus: Int, // 连载状态
        val bookUpdate: Long,
        val isGive: Int,
        val lastChapterId: Int,   // 最后一章
        val lastChapterTitle: String, // 最后一章标题
        val bookName: String, // 书籍Name
        val order: Double, //这个书籍在文件夹中的位置
        val orderFile: Int,
        val sectionId: Int,
        val tId: Int,   // 文件夹tId
        val top: Int,
        val totalPv: String,
        val lastChapterCode: Int,
        val readChapterCode: Int
)
