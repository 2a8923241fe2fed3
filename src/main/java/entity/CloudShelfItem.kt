package entity

import pa.BookCategory

/** One book of the cloud bookshelf, as the shelf sync writes it into the library and book tables. */
data class CloudShelfItem(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val authorName: String,
    @JvmField val label: String,
    @JvmField val intro: String,
    @JvmField val shortIntro: String,
    @JvmField val cover: BookCategory?,
    @JvmField val tags: String,
    @JvmField val updateTime: Long,
    @JvmField val chapterCount: Int,
    @JvmField val lastChapterId: Int,
    @JvmField val lastChapterTitle: String
)
