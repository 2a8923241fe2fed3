/*
 * Wraps a ComplaintChapter in a Resource, as the map step in reportComment does.
 */
package app.framework.common.ui.bookdetail

import app.model.ComplaintChapter
import resource.Resource

private object ReportCommentMapper : (ComplaintChapter) -> Resource<ComplaintChapter> {
    override fun invoke(it: ComplaintChapter) = Resource(it)
}
