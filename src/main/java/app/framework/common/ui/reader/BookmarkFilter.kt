/*
 * Lets bookmark results through only once the view model has book info loaded. The resource itself
 * is not inspected.
 */
package app.framework.common.ui.reader

import app.model.Bookmark
import resource.Resource

class BookmarkFilter(private val fragment: ReaderFragment) :
    (Resource<List<Bookmark>>) -> Boolean {

    override fun invoke(resource: Resource<List<Bookmark>>): Boolean {
        if (fragment.issueViewModel.bookInfo != null) {
            return true
        }
        return false
    }
}
