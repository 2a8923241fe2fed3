/*
 * Subscriber callback that hands each Resource<Notice> to the view model's subject, so that
 * subject's observers see successes and errors alike.
 */
package app.framework.common.ui.reader

import app.model.Notice
import resource.Resource

internal class RewardsViewModelAddActionDisposable2(
    private val viewModel: RewardsViewModel
) : Function1<Resource<Notice>, Unit> {
    /**
     * Forwards every claim result, including errors, to getRuntimeReaderItemsSubject.
     */
    override fun invoke(resource: Resource<Notice>) {
        viewModel.getRuntimeReaderItemsSubject.onNext(resource)
    }
}
