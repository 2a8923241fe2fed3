package app.model

/**
 * Only cover is nullable; every other field must be supplied when constructed.
 */
data class CloudShelf(
    /** 书本ID */
    val bookId: Int,
    /** 收藏时间 */
    val favTime: Long,
    /** 书名 */
    val bookName: String,
    /** 上一次更新时间 */
    val bookUpdate: Long,
    /** 上一章ID */
    val lastChapterId: Int,
    /** 上一章标题 */
    val lastChapterTitle: String,
    /** 封面图片 */
    val cover: Image?,
    /** 是否被赠送 */
    val isGive: Boolean,
    /** 是否在书架 */
    val status: Int
)
