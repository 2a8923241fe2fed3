package app.model

/** A book the server suggests for the shelf, with the shelf page it is shown on. */
data class ShelfGradeBook(
    val sectionId: Int,
    val bookId: Int,
    val bookName: String,
    val cover: Image?,
    val badgeText: String,
    val badgeColor: String,
    val pageIndex: Int
)
