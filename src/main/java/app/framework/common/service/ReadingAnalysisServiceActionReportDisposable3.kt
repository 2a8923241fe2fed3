/*
 * Data-class consumer of a FinishResult that holds its ReadingAnalysisService; equality follows
 * that service.
 */
package app.framework.common.service

import app.model.FinishResult

/* package */ private data class ReadingAnalysisServiceActionReportDisposable3(val service: ReadingAnalysisService) :
    (FinishResult) -> Unit {
    override fun invoke(it: FinishResult) {
        throw NullPointerException()
    }
}
