package app.model

/**
 * 章节基本信息模型
 * */
data class Chapter(
    val id: Int, val bookId: Int, val title: String, val vip: Int,
    val code: Int = 0,
    val sequence: Int = 0,
    val wordCount: Int = 0,
    val pubTime: Int = 0,
    val price: Int
)
