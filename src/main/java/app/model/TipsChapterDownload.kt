package app.model

/**
 * 批量下载折扣信息
 */
data class TipsChapterDownload(
    val discount: Float,
    val discountRelief: String,
    val wholeSubscribe: Int
)
