/*
 * Wraps a ComplaintChapter in a successful Resource; reportChapter uses it as its map step.
 */
package app.framework.common.ui.reader

import app.model.ComplaintChapter
import resource.Resource

internal object ReportChapterMapper: (ComplaintChapter) -> Resource<ComplaintChapter> {
    override fun invoke(chapter: ComplaintChapter): Resource<ComplaintChapter> = Resource(chapter)
}
