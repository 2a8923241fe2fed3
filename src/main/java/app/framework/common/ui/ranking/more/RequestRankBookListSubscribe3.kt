/*
 * A callback that takes a Resource holding a list of rank books. It keeps the view model and the
 * limit given when it is built.
 */
package app.framework.common.ui.ranking.more

import app.model.RankBook
import resource.Resource

internal class RequestRankBookListSubscribe3(private val viewModel: RankingMoreViewModel, private val limit: Int) : (Resource<List<RankBook>>) -> Unit {
    override fun invoke(result: Resource<List<RankBook>>): Unit {
    }
}
