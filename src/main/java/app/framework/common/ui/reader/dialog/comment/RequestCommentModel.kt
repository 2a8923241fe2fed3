/*
 * Identifies which comment list to load: a book, a type, a chapter and a paragraph index, plus a
 * fixed listType.
 */
package app.framework.common.ui.reader.dialog.comment

/**
 * @property bookId book id
 */
data class RequestCommentModel(
    val bookId: Int,
    val type: Int,
    val chapterId: Int,
    val indexOfParagraph: Int
) {
    /**
     * Declared in the body, so generated data class members would leave it out; the hand-written
     * members below include it.
     */
    val listType = 2

    override fun toString(): String =
        "RequestCommentModel(bookId=$bookId, type=$type, listType=$listType, chapterId=$chapterId, indexOfParagraph=$indexOfParagraph)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RequestCommentModel) {
            return false
        }
        return bookId == other.bookId &&
            type == other.type &&
            listType == other.listType &&
            chapterId == other.chapterId &&
            indexOfParagraph == other.indexOfParagraph
    }

    /**
     * Combines the fields with multiplier 31, e.g. bookId 1 and the rest 0 except listType 2 gives
     * 925443; Int overflow wraps.
     */
    override fun hashCode(): Int =
        (((bookId * 31 + type) * 31 + listType) * 31 + chapterId) * 31 + indexOfParagraph
}
