package app.framework.common.ui.search.result

import app.model.Pagination
import app.model.Book
import resource.Resource
import resource.ResourceState

object SearchResultMapper : (Pagination<Book>) -> Resource<Pagination<Book>> {
    override fun invoke(page: Pagination<Book>): Resource<Pagination<Book>> {
        // Order matters: a total of 0 yields Empty before the negative-next check can report
        // Complete.
        return when {
            page.total == 0 -> Resource(ResourceState.Empty)
            page.next != null && page.next!! < 0 -> Resource(ResourceState.Complete)
            else -> Resource(page)
        }
    }
}
