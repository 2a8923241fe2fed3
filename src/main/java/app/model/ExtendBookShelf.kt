/*
 * Mutable wrapper that adds reading progress, favorite and subscription state to a BookShelf, with
 * a list of nested entries.
 */
package app.model

data class ExtendBookShelf(
    @JvmField var bookShelf: BookShelf,
    var chapterId: Int,
    var chapterPosition: Int,
    var indexPosition: Int,
    var chapterTitle: String?,
    var readTime: Long,
    var favorite: Boolean,
    var autoSubscribe: Boolean,
    var favTime: Long,
    var list: List<ExtendBookShelf> = ArrayList()
) {
    /**
     * These are declared in the body, so the data-class equals, hashCode, copy and toString ignore
     * them.
     */
    var pageIndex = 0
    var pageCount = 0
}
