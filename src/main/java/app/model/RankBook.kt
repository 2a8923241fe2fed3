/*
 * Describes one ranked book, whose cover image may be null.
 */
package app.model

data class RankBook(
    val bookId: Int,
    val sectionId: Int,
    val name: String,
    val wordCount: Int,
    val status: Int,
    val intro: String,
    val category: String,
    val bookCover: Image?,
    val subCategory: String,
    val bookTags: String,
    val shortIntro: String,
    val authorName: String,
    val score: Double,
    val totalPv: String,
    val vipBookLabel: Int
) {
    /**
     * Set once at construction, so 4.5 gives 9.0. A body property is left out of equals, hashCode
     * and toString.
     */
    val doubleScore = score + score;
}
