/*
 * Handles a failed like toggle by clearing the voting flag and republishing the pair so the row
 * redraws unchanged. It then publishes an error resource built from resolveError's code and
 * description.
 */
package app.framework.common.ui.comment

import a5.resolveError
import fb.Comment
import kotlin.Pair
import kotlin.Unit
import wb.Resource
import resource.ResourceState

internal class VoteErrorHandler(private val comment: Comment, private val viewModel: CommentViewModel, private val pair: Pair<Int, Comment>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        comment.voting = false
        viewModel.voteResultSubject.onNext(Resource(pair))
        val error = resolveError(throwable)
        viewModel.voteResultSubject.onNext(Resource(ResourceState.Error(error.code, error.desc)))
    }
}
