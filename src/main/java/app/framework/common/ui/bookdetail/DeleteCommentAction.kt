/*
 * Asks the fragment's view model to delete the comment at a given list position.
 */
package app.framework.common.ui.bookdetail

class DeleteCommentAction(
    private val fragment: BookDetailFragment,
    private val pos: Int,
    private val commentId: Int
) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.deleteComment(pos, commentId)
    }
}
