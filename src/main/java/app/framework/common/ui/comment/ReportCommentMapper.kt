/*
 * Wraps a submitted complaint in a resource typed as nullable, which matches the report emitter's
 * input.
 */
package app.framework.common.ui.comment

import app.model.ComplaintChapter
import resource.Resource

internal object ReportCommentMapper : Function1<ComplaintChapter, Resource<ComplaintChapter?>> {
    override fun invoke(complaint: ComplaintChapter): Resource<ComplaintChapter?> =
            Resource(complaint)
}
