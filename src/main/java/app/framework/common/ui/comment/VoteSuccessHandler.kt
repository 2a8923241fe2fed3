/*
 * Applies a successful like toggle to the comment and then republishes the pair, whose second
 * element is this same comment object.
 */
package app.framework.common.ui.comment

import app.model.Notice
import fb.Comment
import kotlin.Pair
import kotlin.Unit
import wb.Resource

internal class VoteSuccessHandler(private val comment: Comment, private val viewModel: CommentViewModel, private val pair: Pair<Int, Comment>) : Function1<Notice, Unit> {
    override fun invoke(notice: Notice) {
        comment.voting = false
        // For example, a liked comment with 5 likes becomes voteState 0 with 4 likes, and an
        // unliked one becomes voteState 1 with 6.
        if (comment.isLiked()) {
            comment.voteState = 0
            comment.likeCount--
        } else {
            comment.voteState = 1
            comment.likeCount++
        }
        viewModel.voteResultSubject.onNext(Resource(pair))
    }
}
