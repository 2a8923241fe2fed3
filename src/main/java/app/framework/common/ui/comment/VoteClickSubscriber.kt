/*
 * Sends a like toggle for a tapped comment, asking for the opposite of its current liked state.
 * The success and error handlers update the comment and publish the unchanged pair to
 * voteResultSubject, and the subscription is added to the view model's disposables.
 */
package app.framework.common.ui.comment

import fb.Comment
import kotlin.Pair
import kotlin.Unit

internal class VoteClickSubscriber(private val viewModel: CommentViewModel) : Function1<Pair<Int, Comment>, Unit> {

    override fun invoke(pair: Pair<Int, Comment>) {
        val comment = pair.second
        val disposable = viewModel.repository.submitCommentLike(comment.id, !comment.isLiked())
                .doOnSuccess(VoteSuccessHandler(comment, viewModel, pair))
                .doOnError(VoteErrorHandler(comment, viewModel, pair))
                .subscribe()
        viewModel.disposables.add(disposable)
    }
}
