/*
 * Publishes each received id list as availableIds, which count lookups later read.
 */
package app.framework.common.ui.reader

internal class SubscribeViewModelGetAvailableIdsDisposable2(
    private val viewModel: SubscribeViewModel
) : Function1<List<Int>, Unit> {
    override fun invoke(list: List<Int>) {
        viewModel.availableIds.onNext(list)
    }
}
