/*
 * Reduces a search page to its book list and returns an empty list when total is 0 or next is
 * negative.
 */
package app.framework.common.ui.search.result

import app.model.Pagination
import app.model.Book

object SearchBookByNameMapper : (Pagination<Book>) -> List<Book> {
    override fun invoke(page: Pagination<Book>): List<Book> {
        return when {
            page.total == 0 -> listOf()
            page.next != null && page.next!! < 0 -> listOf()
            else -> page.data
        }
    }
}
