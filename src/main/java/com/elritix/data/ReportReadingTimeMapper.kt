/*
 * Converts a ReadingReportModel into a FinishResult, passing expireTime, message, finished and
 * finishIds through unchanged.
 */
package com.elritix.data

import app.model.FinishResult
import com.elritix.data.network.model.ReadingReportModel

object ReportReadingTimeMapper : (ReadingReportModel) -> FinishResult {
    override fun invoke(it: ReadingReportModel): FinishResult {
        return FinishResult(it.expireTime, it.message, it.finished, it.finishIds)
    }
}
