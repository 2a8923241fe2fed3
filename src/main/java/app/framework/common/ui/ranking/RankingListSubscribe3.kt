package app.framework.common.ui.ranking

import app.model.RankBook

import resource.Resource
import resource.ResourceState

internal class RankingListSubscribe3(
    private val viewModel:RankingViewModel,
    private val limit:Int
): (Resource<List<RankBook>>)->Unit{

    override fun invoke(it: Resource<List<RankBook>>) {
        viewModel.rankingListSubject.onNext(it)
        // The size checked is the total list. With limit 20 and 15 books, observers get the
        // Success and then Complete.
        if (it.state == ResourceState.Success && (it.data?.size ?: 0) < limit) {
            viewModel.rankingListSubject.onNext(
                Resource(ResourceState.Complete)
            )
        }
    }
}
