package app.model

// 相同作者书籍更多书籍
data class SameAuthorBooks(
        val author: Author,
        val books: List<Book>,
        val booksTotal: Int, // Int 不能为null，表示作者书籍总数量
        val appLink: String
)
