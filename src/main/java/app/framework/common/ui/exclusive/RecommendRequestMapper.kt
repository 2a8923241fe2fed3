/*
 * Turns a fetched page into a Resource: an empty list becomes the Empty state, and any other list
 * is wrapped as data. This is the same rule applied inline in
 * ExclusiveViewModel.requestMoreRecommends.
 */
package app.framework.common.ui.exclusive

import app.model.UpdateBookList
import resource.Resource
import resource.ResourceState

/**
 * 获取更多推荐 Mapper
 */
object RecommendRequestMapper : Function1<UpdateBookList, Resource<UpdateBookList>> {

    override fun invoke(updateBookList: UpdateBookList): Resource<UpdateBookList> {
        return when (updateBookList.list.isEmpty()) {
            true -> Resource(ResourceState.Empty)
            else -> Resource(updateBookList)
        }
    }
}
