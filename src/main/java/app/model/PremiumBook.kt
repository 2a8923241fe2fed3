/*
 * Immutable book summary with nullable cover, id, name, premium value and integer status.
 */
package app.model

data class PremiumBook (
    val bookCover: BookCover?,
    val bookId: Int,
    val bookName: String,
    val premium: Int,
    val status: Int
)
