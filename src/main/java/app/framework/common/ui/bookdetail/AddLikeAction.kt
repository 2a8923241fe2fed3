/*
 * Forwards a comment's list position and the comment itself into the view model's vote stream.
 */
package app.framework.common.ui.bookdetail

import app.comment.Comment

class AddLikeAction(
    private val fragment: BookDetailFragment,
    private val position: Int,
    private val comment: Comment
) : () -> Unit {
    override fun invoke() = fragment.mViewModel.voteClickSubject.onNext(position to comment)
}
