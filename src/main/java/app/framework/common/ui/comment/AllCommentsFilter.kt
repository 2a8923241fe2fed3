/*
 * Turns a comment page into a resource: a total of exactly 0 gives the Empty state, and any other
 * total, negative included, wraps the page as data.
 */
package app.framework.common.ui.comment

import app.model.Pagination
import app.comment.Comment
import resource.Resource
import resource.ResourceState

internal object AllCommentsFilter : Function1<Pagination<Comment>, Resource<Pagination<Comment>>> {
    override fun invoke(pagination: Pagination<Comment>): Resource<Pagination<Comment>> =
            when (pagination.total) {
                0 -> Resource(ResourceState.Empty)
                else -> Resource(pagination)
            }
}
