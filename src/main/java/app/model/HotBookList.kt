package app.model

/** The hot books shown before a search. */
data class HotBookList(
    val id: Int,
    val name: String,
    val books: List<Book>,
)
