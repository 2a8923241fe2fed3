/*
 * Holds display data for one book; cover may be null.
 */
package app.model

data class RecommendBook(
    val id: Int,
    val name: String,
    val intro: String,
    val readBookText: String,
    val cover: Image?,
    val totalPv: String
)
