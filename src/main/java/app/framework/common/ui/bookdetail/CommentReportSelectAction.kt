/*
 * Sends the comment id and the chosen reason code to the report view model.
 */
package app.framework.common.ui.bookdetail

class CommentReportSelectAction(
    private val fragment: BookDetailFragment,
    private val commentId: Int,
) : (Int) -> Unit {
    override fun invoke(ref: Int) {
        fragment.mReportBookViewModel.reportComment(commentId, ref)
    }
}
