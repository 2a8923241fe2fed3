/*
 * Data-class function from an Int to a FinishResult SingleSource; two instances are equal when
 * they hold the same service.
 */
package app.framework.common.service

import io.reactivex.SingleSource
import app.model.FinishResult

/* package */ private data class ReadingAnalysisServiceActionReportDisposable1(val service: ReadingAnalysisService) :
    (Int) -> SingleSource<out FinishResult> {
    override fun invoke(it: Int): SingleSource<out FinishResult> = throw NullPointerException()
}
