/*
 * Maps an empty page of books to the Empty state and any non-empty page to a data resource.
 */
package app.framework.common.ui.home

import app.model.Book
import resource.Resource
import resource.ResourceState

object RecommendResultMapper : (List<Book>) -> Resource<List<Book>> {
    override fun invoke(books: List<Book>): Resource<List<Book>> {
        return if (books.isEmpty()) {
            Resource(ResourceState.Empty)
        } else {
            Resource(books)
        }
    }
}
