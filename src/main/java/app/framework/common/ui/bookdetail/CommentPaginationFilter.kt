/*
 * A pagination predicate that rejects every comment page by returning false for any input.
 */
package app.framework.common.ui.bookdetail

import app.comment.Comment
import app.model.Pagination

internal object CommentPaginationFilter : (Pagination<Comment>) -> Boolean {
    override fun invoke(pagination: Pagination<Comment>): Boolean {
        return false
    }
}
