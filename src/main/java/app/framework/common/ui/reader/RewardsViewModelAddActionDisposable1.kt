/*
 * Turns an IntArray of ids into a Single that loads notices for them through userApi and wraps the
 * result in a Resource.
 */
package app.framework.common.ui.reader

import app.model.Notice
import errors.ErrorMessageFormatter
import io.reactivex.SingleSource
import resource.Resource
import resource.ResourceState

internal class RewardsViewModelAddActionDisposable1(
    private val viewModel: RewardsViewModel
) : Function1<IntArray, SingleSource<out Resource<Notice>>> {
    override fun invoke(it: IntArray): SingleSource<out Resource<Notice>> {
        return viewModel.userApi.loadByIds(it.toList()).map { Resource(it) }.onErrorReturn {
            // A failure becomes an error Resource with the parsed code and description, so the
            // Single emits instead of failing.
            Resource(ResourceState.Error(ErrorMessageFormatter.parse(it).code, ErrorMessageFormatter.parse(it).desc))
        }
    }
}
