/*
 * Forwards a delete result holding the position, comment id and notice to the view model's
 * likeSubject.
 */
package app.framework.common.ui.comment

import app.model.Notice
import kotlin.Unit
import wb.Resource

internal class DeleteCommentEmitter(private val viewModel: CommentViewModel) : Function1<Resource<Triple<Int, Int, Notice?>>, Unit> {
    override fun invoke(value: Resource<Triple<Int, Int, Notice?>>) {
        viewModel.likeSubject.onNext(value)
    }
}
