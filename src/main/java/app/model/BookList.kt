/*
 * Plain data holder; BookLists names a mutable ArrayList of these entries.
 */
package app.model

//书评区书籍列表中的书籍基础信息

typealias BookLists = ArrayList<BookList>

data class BookList(
    val cover: Cover,
    val bookId: Int,
    val bookName: String,
    val sectionId: Int
)
