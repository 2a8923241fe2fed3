package mb

/** One book name the search box shows as its placeholder. */
data class BookName(val name: String)

/** The search box's placeholder names, in the order the server gave them. */
data class PlaceholderList(val books: List<BookName>)
