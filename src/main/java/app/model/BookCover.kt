/*
 * Holds a book cover as one required vert string; equality compares that string.
 */
package app.model

data class BookCover(
    val vert: String
)
