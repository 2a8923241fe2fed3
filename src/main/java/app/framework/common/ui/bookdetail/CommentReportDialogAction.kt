/*
 * Opens a comment report dialog in the fragment's child fragment manager and wires the chosen
 * reason code, together with this comment id, to CommentReportSelectAction.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.ui.comment.dialog.CommentReportDialog

class CommentReportDialogAction(
    private val fragment: BookDetailFragment,
    private val commentId: Int,
) : () -> Unit {
    override fun invoke() {
        CommentReportDialog().apply {
            onSelected = CommentReportSelectAction(fragment, commentId)
            show(fragment.childFragmentManager, null)
        }
    }
}
