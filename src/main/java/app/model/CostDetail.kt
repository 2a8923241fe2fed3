/*
 * Records one cost entry; equality compares all nine read-only fields, including batch.
 */
package app.model

data class CostDetail(
    val id: Int,
    val bookId: Int,
    val chapterId: Int,
    val coin: Int,
    val premium: Int,
    val costTime: Long,
    val discountCoin: Int,
    val chapterTitle: String,
    val batch: Boolean
)
