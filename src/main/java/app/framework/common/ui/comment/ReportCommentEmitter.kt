/*
 * Forwards a report result, whose complaint may be null, to the view model's deleteSubject.
 */
package app.framework.common.ui.comment

import app.model.ComplaintChapter
import kotlin.Unit
import wb.Resource

internal class ReportCommentEmitter(private val viewModel: CommentViewModel) : Function1<Resource<ComplaintChapter?>, Unit> {
    override fun invoke(value: Resource<ComplaintChapter?>) {
        viewModel.deleteSubject.onNext(value)
    }
}
