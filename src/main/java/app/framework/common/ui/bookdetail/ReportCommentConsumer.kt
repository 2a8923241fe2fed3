/*
 * Forwards each Resource it is invoked with to the view model's commentReportSubject, as the
 * subscriber in reportComment does.
 */
package app.framework.common.ui.bookdetail

import app.model.ComplaintChapter
import resource.Resource

private class ReportCommentConsumer(private val viewModel: ReportBookViewModel) :
    (Resource<ComplaintChapter>) -> Unit {
    override fun invoke(resource: Resource<ComplaintChapter>) {
        viewModel.commentReportSubject.onNext(resource)
    }
}
