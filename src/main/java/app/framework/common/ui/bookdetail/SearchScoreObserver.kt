/*
 * On a successful result, asks the score view model to search this book's score, using id 0 if
 * bookId is not numeric.
 */
package app.framework.common.ui.bookdetail

import resource.Resource
import resource.ResourceState

class SearchScoreObserver(private val fragment: BookDetailFragment) : (Resource<String>) -> Unit {
    override fun invoke(resource: Resource<String>) {
        if (resource.state == ResourceState.Success) {
            fragment.mScoreViewModel.searchScore(fragment.bookId.toIntOrNull() ?: 0)
        }
    }
}
