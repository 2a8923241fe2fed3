/*
 * Turns a further page of results into a Resource and marks the end of results as Empty.
 */
package app.framework.common.ui.search.result

import app.model.Pagination
import app.model.Book
import resource.Resource
import resource.ResourceState

object MoreSearchResultMapper : (Pagination<Book>) -> Resource<Pagination<Book>> {
    override fun invoke(page: Pagination<Book>): Resource<Pagination<Book>> {
        // Only a negative next ends the results: next -1 gives Empty, while null or 3 keep the
        // page.
        return if (page.next != null && page.next!! < 0) Resource(ResourceState.Empty) else Resource(
            page
        )
    }
}
