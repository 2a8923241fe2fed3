/*
 * Asks the view model to delete a comment; the position lets the result remove its row.
 */
package app.framework.common.ui.comment

internal class MoreTipsDeleteAction(
    private val fragment: CommentFragment,
    private val position: Int,
    private val commentId: Int)
    : () -> Unit {

    override fun invoke() {
        fragment.mViewModel.deleteComment(position,commentId)
    }
}
