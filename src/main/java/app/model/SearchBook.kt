/*
 * Immutable book record for search results, with identifiers, text metadata, counts, a score and
 * an optional cover.
 */
package app.model

/**
 * cover is nullable, so callers must check it before reading the Image.
 */
data class SearchBook(
    val id: Int,
    val sectionId: Int,
    val name: String,
    val authorName: String,
    val label: String,
    val tags: String,
    val intro: String,
    val bookTag: String,
    val wordCount: Int,
    val status: Int,
    val className: String,
    val subclassName: String,
    val cover: Image?,
    val bookScore: Float,
    val totalPv: String
)
