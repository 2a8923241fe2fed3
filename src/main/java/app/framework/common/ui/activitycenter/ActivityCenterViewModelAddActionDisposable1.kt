package app.framework.common.ui.activitycenter

import androidx.appcompat.widget.o_2
import androidx.recyclerview.widget.m_2

import io.reactivex.SingleSource
import app.model.ActAllList
import resource.Resource
import resource.ResourceState

/* package */ private data class ActivityCenterViewModelAddActionDisposable1(val owner: ActivityCenterViewModel) :
    (String) -> SingleSource<out Resource<ActAllList>> {
    /**
     * A failed page load is emitted as an Error resource, not as an error signal.
     */
    override fun invoke(next: String): SingleSource<out Resource<ActAllList>> {
        return owner.repository.loadUser(next)
            .map { ActivityCenterViewModelAddActionDisposable11(it) }
            .onErrorReturn { throwable ->
                Resource(ResourceState.Error(o_2.a(throwable, "it", throwable), m_2.d(throwable, "desc")))
            }
    }
}
