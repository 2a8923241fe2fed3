/*
 * Maps a date to a Single that reports reading time for the current store state, with the flag
 * true, and wraps the result in a Resource.
 */
package app.framework.common.ui.reader

import app.framework.common.injection.RepositoryProvider
import app.model.FinishResult
import errors.ErrorMessageFormatter
import io.reactivex.SingleSource
import resource.Resource
import resource.ResourceState

internal class ReportingViewModelActionReportDisposable2(
    private val viewModel: ReportingViewModel
) : Function1<Int, SingleSource<out Resource<FinishResult>>> {
    override fun invoke(date: Int): SingleSource<out Resource<FinishResult>> {
        return viewModel.bookRepository.reportReadingTime(
            RepositoryProvider.getStoreState(),
            date,
            true
        ).map { Resource(it) }.onErrorReturn {
            // A failure becomes an error Resource with the parsed code and description, so the
            // returned Single emits a value instead of failing.
            Resource(ResourceState.Error(ErrorMessageFormatter.parse(it).code, ErrorMessageFormatter.parse(it).desc))
        }
    }
}
