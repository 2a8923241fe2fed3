/*
 * Immutable cost entry for a book: coin, premium and cost amounts, book details, time and section.
 */
package app.model

data class CostBook(
    val coin: Int,
    val premium: Int,
    val costNum: Int,
    @JvmField
    val bookId: Int,
    val bookName: String,
    val authorName: String,
    val isDiscount: Boolean,
    val bookCover: Image?,
    @JvmField
    val entireSubscription: Boolean,
    val costTime: Long,
    val section: Int
)
