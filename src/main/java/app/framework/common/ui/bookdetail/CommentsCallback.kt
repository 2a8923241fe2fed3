/*
 * Replaces the fragment's whole comment list with the page's data rather than appending to it. It
 * then hands the list and the pagination total to the controller, so the total may be larger than
 * the number of items shown.
 */
package app.framework.common.ui.bookdetail

import app.comment.Comment
import app.model.Pagination

class CommentsCallback(private val fragment: BookDetailFragment) : Function1<Pagination<Comment>, Unit> {
    override fun invoke(pagination: Pagination<Comment>) {
        val companion = BookDetailFragment
        
        // Clear existing comments
        fragment.totalComments.clear()
        
        // Add new comments
        fragment.totalComments.addAll(pagination.data)
        
        // Show comments in controller
        fragment.controller.setComments(fragment.totalComments, pagination.total)
    }
}
