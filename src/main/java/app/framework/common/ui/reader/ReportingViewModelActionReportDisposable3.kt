package app.framework.common.ui.reader

import app.model.FinishResult
import resource.Resource

internal class ReportingViewModelActionReportDisposable3(
    private val viewModel: ReportingViewModel
) : Function1<Resource<FinishResult>, Unit> {
    /**
     * Forwards every result, success or error, to trigger.
     */
    override fun invoke(resource: Resource<FinishResult>) {
        viewModel.trigger.onNext(resource)
    }
}
