/*
 * Turns any Throwable into an Error resource that carries the code and the description resolved
 * from it.
 */
package app.framework.common.ui.home

import errors.resolve
import app.model.StoreRecommend
import resource.Resource
import resource.ResourceState

object HomeDataErrorMapper : (Throwable) -> Resource<List<StoreRecommend>> {
    override fun invoke(it: Throwable): Resource<List<StoreRecommend>> {
        val code = it.resolve().code
        val desc = it.resolve().desc
        return Resource(ResourceState.Error(code, desc))
    }

}
