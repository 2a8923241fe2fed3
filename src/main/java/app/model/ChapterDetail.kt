/*
 * Holds one chapter's content with nullable previous and next chapters nested as further
 * ChapterDetail values.
 */
package app.model

data class ChapterDetail(
    val id: Int,
    val name: String,
    val vip: Int,
    val prevChapter: ChapterDetail?,
    val nextChapter: ChapterDetail?,
    val content: String,
    val hash: Int,
    val chapterCode: Int,
)
