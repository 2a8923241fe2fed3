/*
 * Holds a titled list of SearchBook together with an Int posId.
 */
package app.model

data class SearchHotBook(val posId: Int, val title: String, val books: List<SearchBook>)
