package app.comment

import app.model.Image

/**
 * cover may be null. bookStatus is 0 for finished and 1 for ongoing.
 */
data class CommentBook(
    /** 书籍id */
    val bookId: Int,
    /** 书籍名称 */
    val bookName: String,
    /** 连载状态（0 已完结 1 连载中） */
    val bookStatus: Int,
    /** 书籍分类名称 */
    val className: String,
    /** 书籍字数 */
    val bookWords: Int,
    /** 书籍封面(完整URl) */
    val cover: Image?
)
