/*
 * Publishes a loaded comment page to the view model and stores its next page number, or 0 when
 * data or next is null.
 */
package app.framework.common.ui.comment

import app.model.Pagination
import fb.Comment
import kotlin.Unit
import wb.Resource

internal class AllCommentsEmitter(private val viewModel: CommentViewModel) : Function1<Resource<Pagination<Comment>>, Unit> {
    override fun invoke(value: Resource<Pagination<Comment>>) {
        viewModel.commentsSubject.onNext(value)
        viewModel.page = value.data?.next ?: 0
    }
}
