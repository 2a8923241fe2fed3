/*
 * Sends a search result to loadingState and stores its next page number.
 */
package app.framework.common.ui.search.result

import app.model.Pagination
import app.model.Book
import resource.Resource

class SearchResultHandler(private val viewModel: SearchViewModel) :
    (Resource<Pagination<Book>>) -> Unit {
    override fun invoke(result: Resource<Pagination<Book>>) {
        viewModel.loadingState.onNext(result)
        // When data or next is missing, the page resets to 0.
        viewModel.page = result.data?.next ?: 0
    }
}
