/*
 * Forwards a load-more result to loadMoreSubject and advances the page cursor.
 */
package app.framework.common.ui.search.result

import app.model.Pagination
import app.model.Book
import resource.Resource

class MoreSearchResultHandler(private val viewModel: SearchViewModel) :
    (Resource<Pagination<Book>>) -> Unit {
    override fun invoke(result: Resource<Pagination<Book>>) {
        viewModel.loadMoreSubject.onNext(result)
        // When data or next is null, the page resets to 0.
        viewModel.page = result.data?.next ?: 0
    }
}
