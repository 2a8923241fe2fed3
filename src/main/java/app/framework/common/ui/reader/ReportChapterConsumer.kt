/*
 * Forwards each report Resource, success or error, to the model's reportSubject as the final step
 * of reportChapter.
 */
package app.framework.common.ui.reader

import app.model.ComplaintChapter
import resource.Resource

internal class ReportChapterConsumer(
    private val model: BookReaderViewModel
): (Resource<ComplaintChapter>) -> Unit {

    override fun invoke(result: Resource<ComplaintChapter>) {
        model.reportSubject.onNext(result)
    }

}
