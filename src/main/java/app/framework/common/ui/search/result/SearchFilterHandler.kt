/*
 * Pushes each filter result, success or error, to the view model's stateSubject.
 */
package app.framework.common.ui.search.result

import app.model.BookFilter
import resource.Resource

class SearchFilterHandler(private val viewModel: SearchViewModel) : (Resource<BookFilter>) -> Unit {
    override fun invoke(result: Resource<BookFilter>) {
        viewModel.stateSubject.onNext(result)
    }
}
