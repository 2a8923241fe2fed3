/*
 * Immutable record of one free book listing, with a nullable cover and its times held as Long.
 */
package app.model

data class FreeBook(
    val bookCover: BookCover?,
    val bookId: Int,
    val bookName: String,
    val bookScore: Double,
    val bookUpdate: Long,
    val className: String,
    val limitEndTime : Long,
    val sectionId: Int,
    val subclassId: Int,
    val updateTime: Long
)
