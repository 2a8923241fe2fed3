package app.framework.common.ui.home

import androidx.appcompat.widget.o_2
import androidx.recyclerview.widget.m_2
import app.model.StoreRecommend
import resource.Resource
import resource.ResourceState

/**
 * Any failure becomes an error Resource whose code and description are built from the throwable.
 */
object HomeDataErrorMapper : (Throwable) -> Resource<List<StoreRecommend>> {
    override fun invoke(it: Throwable): Resource<List<StoreRecommend>> {
        val code = o_2.a(it, "it", it)
        val desc = m_2.d(it, "desc")
        return Resource(ResourceState.Error(code, desc))
    }

}
