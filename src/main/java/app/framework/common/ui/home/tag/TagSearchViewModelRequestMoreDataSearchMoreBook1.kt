package app.framework.common.ui.home.tag

import app.model.Pagination
import app.model.Book
import resource.Resource
import resource.ResourceState

/**
 * Turns a fetched page into Empty when its next page number is negative, e.g. next = -1, and
 * otherwise wraps the page itself as data.
 */
internal object TagSearchViewModelRequestMoreDataSearchMoreBook1 :
        Function1<Pagination<Book>, Resource<Pagination<Book>>> {
        override fun invoke(it: Pagination<Book>): Resource<Pagination<Book>> = if (it.next != null && it.next!! < 0) { Resource(ResourceState.Empty) } else { Resource(it) }
}
