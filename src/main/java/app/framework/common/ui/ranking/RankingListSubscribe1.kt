package app.framework.common.ui.ranking

import app.model.RankBook
import app.model.RankingBookList

import resource.Resource
import resource.ResourceState

internal class RankingListSubscribe1(
    private val viewModel : RankingViewModel
):Function1<RankingBookList, Resource<List<RankBook>>>{

    override fun invoke(it: RankingBookList): Resource<List<RankBook>> = when {
        // An empty page after the first means the end of the list (Complete). An empty first page
        // means Empty.
        it.books.isEmpty() -> when {
            viewModel.page > 1 -> Resource(ResourceState.Complete)
            else -> Resource(ResourceState.Empty)
        }
        else -> {
            // Each page is added to the shared list and the whole list is returned. With pages of
            // 20, page 2 returns 40 books.
            viewModel.rankingBooks.addAll(it.books)
            Resource(viewModel.rankingBooks)
        }
    }
}
