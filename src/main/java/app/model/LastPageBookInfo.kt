/*
 * Holds integer user, book, followStatus and isOriginalBook values together.
 */
package app.model

data class LastPageBookInfo(
    val userId: Int,
    val followStatus: Int,
    val bookId: Int,
    val isOriginalBook: Int
)
