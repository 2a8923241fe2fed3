/*
 * Pushes a comment and its row position into the fragment view model's clickVote stream to like
 * it.
 */
package app.framework.common.ui.comment

import app.comment.Comment

internal class AddLikeAction(
    private val fragment: CommentFragment,
    private val position: Int,
    private val comment: Comment
) : () -> Unit {

    override fun invoke() {
        fragment.mViewModel.clickVote.onNext(Pair(position,comment))
    }
}
