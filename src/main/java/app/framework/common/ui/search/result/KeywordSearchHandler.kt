/*
 * Once a keyword search page arrives, records the keyword and, only if it differs from the view
 * model's keyword, requests its filter and sends the result or error to SearchFilterHandler.
 */
package app.framework.common.ui.search.result

import errors.resolve
import resource.Resource
import resource.ResourceState
import app.model.Pagination
import app.model.Book

class KeywordSearchHandler(private val viewModel: SearchViewModel, private val keyword: String) :
    (Pagination<Book>) -> Unit {
    override fun invoke(result: Pagination<Book>) {
        viewModel.recordKeyword(keyword)
        // The keyword is compared before the assignment below overwrites it, so searching "a"
        // twice fetches the filter only once.
        if (viewModel.keyword != keyword) {
            val observer = viewModel.repository.searchFilter(keyword, viewModel.page)
                .map(SearchFilterMapper)
                .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                .doOnSuccess(SearchFilterHandler(viewModel))
                .subscribe()
            viewModel.disposables.add(observer)
        }
        viewModel.keyword = keyword
    }
}
