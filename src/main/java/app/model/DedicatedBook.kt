/*
 * Carries one book's cover, id, name, subclass name and Float score.
 */
package app.model

data class DedicatedBook(
    val bookCover: String,
    val bookId: Int,
    val bookName: String,
    val subclassName: String,
    val bookScore: Float
)
