/*
 * Pairs a related book's string id with a deep-link string, both non-null.
 */
package app.model

data class BookEndRelation(
    val relationBookId: String,
    val deepLink: String
)
