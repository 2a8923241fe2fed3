/*
 * Wraps a loaded page as a Resource: an empty list becomes the Empty state, and any other list
 * becomes data.
 */
package app.framework.common.ui.activitycenter

import app.model.ActAllList
import resource.Resource
import resource.ResourceState

/* package */ internal object ActivityCenterViewModelAddActionDisposable11: (ActAllList) -> Resource<ActAllList> {
    override fun invoke(it: ActAllList): Resource<ActAllList> {
        return if (it.list.isEmpty()) {
            Resource(ResourceState.Empty)
        } else {
            Resource(it)
        }
    }
}
