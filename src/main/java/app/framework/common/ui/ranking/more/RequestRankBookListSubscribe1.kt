/*
 * A function object that turns a RankingBookList into a Resource wrapping that list's books. It
 * holds the view model passed in when it is built.
 */
package app.framework.common.ui.ranking.more

import app.model.RankBook
import app.model.RankingBookList
import resource.Resource

internal class RequestRankBookListSubscribe1(private val viewModel: RankingMoreViewModel) : (RankingBookList) -> Resource<List<RankBook>> {
    override fun invoke(it: RankingBookList): Resource<List<RankBook>> {
        return Resource(it.books)
    }
}
