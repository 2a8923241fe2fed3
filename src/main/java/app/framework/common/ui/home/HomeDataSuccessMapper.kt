/*
 * Wraps a successful home-section list, unchanged, in a data Resource.
 */
package app.framework.common.ui.home

import app.model.StoreRecommend
import resource.Resource

object HomeDataSuccessMapper : (List<StoreRecommend>) -> Resource<List<StoreRecommend>> {
    override fun invoke(it: List<StoreRecommend>) = Resource(it)
}
