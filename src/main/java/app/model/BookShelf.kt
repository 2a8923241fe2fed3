package app.model

/**
 * Every field is mutable except subclassName, which is separate from subClassName despite
 * differing only in case.
 */
data class BookShelf(
    var sectionId: Int,
    var bookStatus: Int,
    var bookUpdate: Long,
    var bookChapters: Int,
    var lastChapterId: Int,
    var lastChapterTitle: String,
    var isGive: Int,
    var cover: Image?,
    var badgeText: String,
    var badgeColor: String,
    @JvmField var tId: String,
    @JvmField var bookId: Int,
    @JvmField var folderName: String,
    var userId: Int,
    var bookName: String,
    var subClassName: String,
    var orderFile: Float,
    @JvmField var order: Float,
    @JvmField var top: Int,
    var createTime: Long,
    var bookUpdateState: Boolean,
    val subclassName: String
) {
    /** The entry's id on the library screen (the open folder is remembered by it). */
    val id: String get() = tId

    /** 3 for a folder entry (bookId 0), as the library screen tells folders from books; 0 otherwise. */
    val type: Int get() = if (bookId == 0) 3 else 0
}
