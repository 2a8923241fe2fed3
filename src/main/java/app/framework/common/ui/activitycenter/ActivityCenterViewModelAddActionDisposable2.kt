/*
 * Pushes each Resource it receives into the owner's resultSubject, which ActivityCenterFragment
 * observes.
 */
package app.framework.common.ui.activitycenter

import app.model.ActAllList
import resource.Resource

/* package */ private data class ActivityCenterViewModelAddActionDisposable2(val owner: ActivityCenterViewModel) :
    (Resource<ActAllList>) -> Unit {
    override fun invoke(resource: Resource<ActAllList>) {
        owner.resultSubject.onNext(resource)
    }
}
