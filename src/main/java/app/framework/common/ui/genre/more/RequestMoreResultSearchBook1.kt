/*
 * Maps a page to Complete when its next is negative, for example -1, and otherwise wraps the page
 * as data.
 */
package app.framework.common.ui.genre.more

import app.model.Pagination
import app.model.SearchBook
import resource.Resource
import resource.ResourceState

internal object RequestMoreResultSearchBook1 : (Pagination<SearchBook>) -> Resource<Pagination<SearchBook>> {
    override fun invoke(p: Pagination<SearchBook>): Resource<Pagination<SearchBook>> {
        return if (p.next != null && p.next!! < 0) {
            Resource(ResourceState.Complete)
        } else Resource(p)
    }
}
