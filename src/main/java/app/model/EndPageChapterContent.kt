/*
 * Holds one chapter's integer id, title and content text, all immutable.
 */
package app.model

data class EndPageChapterContent(
    val id: Int,
    val title: String,
    val content: String
)
