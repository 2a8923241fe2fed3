/*
 * Asks the report view model to block a user over a comment; the fragment's blockUserResult
 * subscriber then reloads the list.
 */
package app.framework.common.ui.comment

internal class ShowBlockDialogAction(
    private val fragment: CommentFragment,
    private val position:Int,
    private val commentId:Int,
    private val blockUserId: String
): () -> Unit {

    override fun invoke() {
        fragment.mReportBookViewModel.blockUser(position,commentId,blockUserId)
    }
}
