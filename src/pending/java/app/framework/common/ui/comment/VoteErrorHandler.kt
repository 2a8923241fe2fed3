package app.framework.common.ui.comment

import errors.resolve
import app.comment.Comment
import kotlin.Pair
import kotlin.Unit
import resource.Resource
import resource.ResourceState

internal class VoteErrorHandler(private val comment: Comment, private val viewModel: CommentViewModel, private val pair: Pair<Int, Comment>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        comment.voting = false
        // Rebinds the row first so the cleared voting flag shows, then reports the error.
        viewModel.voteResultSubject.onNext(Resource(pair))
        val error = throwable.resolve()
        viewModel.voteResultSubject.onNext(Resource(ResourceState.Error(error.code, error.desc)))
    }
}
