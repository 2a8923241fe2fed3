/*
 * Opens a CommentReportDialog in the fragment's child fragment manager. The reason type the user
 * selects is sent with the comment id to reportComment, whose result the fragment toasts.
 */
package app.framework.common.ui.comment

import app.framework.common.ui.comment.dialog.CommentReportDialog

/**
 * 显示评论的举报的弹窗
 */
internal class ShowCommentReportDialogAction(
    private val fragment: CommentFragment,
    private val commentId: Int
) : () -> Unit {

    override fun invoke() {
        val dialog = CommentReportDialog()
        dialog.onSelected = { type ->
            fragment.apply {
                mViewModel.reportComment(commentId, type)
            }
        }
        dialog.show(fragment.childFragmentManager, null)
    }
}
