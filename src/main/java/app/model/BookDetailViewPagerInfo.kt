/*
 * Groups ranked, recommended and top book lists for one book id; each list defaults to an empty
 * ArrayList but may also be null.
 */
package app.model

data class BookDetailViewPagerInfo(val bookId: String? = "",
                                   val rankType: String = "",
                                   val rankBook: List<RankBook>? = ArrayList(),
                                   val recommendBook: List<Book>? = ArrayList(),
                                   val topBooks: List<BookDetailTopBook>? = ArrayList())
