/*
 * Describes one book with its chapters, cover, score and counts for display; cover may be null.
 * Because selected lives in the class body, copy() resets it to false, and equals, hashCode and
 * toString ignore it.
 */
package app.model

data class EndPageBook(
    val bookId: Int,
    val wordCount: Int,
    val label: String,
    val status: Int,
    val subclassId: Int,
    val authorName: String,
    val shortIntro: String,
    val sectionId: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val name: String,
    val bookAddonIcon: String,
    val intro: String,
    val subclassName: String,
    val readNumber: Int,
    val cover: Image?,
    val totalRows: Int,
    val posId: Int,
    val continueChapterId: Int,
    val badgeText: String,
    val recommendText: String,
    val chapters: List<EndPageChapterContent>,
    val score: Float,
    val totalPv: String
) {
    // UI selection state, not part of equality
    var selected: Boolean = false
}
