package domain

import app.model.Image

/** One book of the cloud bookshelf as CloudShelfContentMapper lists it for a screen. */
data class CloudShelfItem(
    val bookId: Int,
    val bookName: String,
    val authorName: String,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val updateTime: Long,
    val cover: Image?,
    val updated: Boolean,
    val label: String,
)
