package app.model

/**
 * 历史操作
 * */
data class HistoryOp(
    var id: Long,
    var bookId: Int,
    var chapterId: Int,
    var readTime: Int
)
