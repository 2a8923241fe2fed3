/*
 * Returns a new empty, mutable comment list on every call.
 */
package app.framework.common.ui.bookdetail

import app.comment.Comment

object TotalCommentsFactory :  ()-> List<Comment> {
    override fun invoke(): List<Comment> {
        return ArrayList()
    }
}
