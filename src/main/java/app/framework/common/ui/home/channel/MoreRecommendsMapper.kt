/*
 * Turns a page of books into a Resource: an empty list becomes the Empty state and a non-empty
 * list becomes a data Resource.
 */
package app.framework.common.ui.home.channel

import app.model.Book
import resource.Resource
import resource.ResourceState

internal object MoreRecommendsMapper : (List<Book>) -> Resource<List<Book>> {
    override fun invoke(it: List<Book>): Resource<List<Book>> {
        return if (it.isEmpty()) {
            Resource(ResourceState.Empty)
        } else {
            Resource(it)
        }
    }
}
