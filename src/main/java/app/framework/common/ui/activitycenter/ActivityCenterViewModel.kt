/*
 * Loads the activity list through UserApi and publishes each outcome as a Resource. Each addAction
 * call pushes a cursor string into actionSubject. The init pipeline turns that string into a
 * loadUser request and forwards the mapped result to resultSubject, which the view observes. The
 * single subscription lives in disposables and ends in onCleared.
 */
package app.framework.common.ui.activitycenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import resource.Resource
import resource.ResourceState
import errors.resolve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.ActAllList
import app.service.UserApi

class ActivityCenterViewModel(val repository: UserApi) : ViewModel() {
    val disposables = CompositeDisposable()
    val actionSubject = PublishSubject.create<String>()
    /**
     * A BehaviorSubject replays the latest Resource to observers that subscribe after a load has
     * finished.
     */
    val resultSubject = BehaviorSubject.create<Resource<ActAllList>>()

    init {
        // flatMapSingle runs requests concurrently, so a later cursor's result can arrive before
        // an earlier one. onErrorReturn sits inside the Single, so a failure becomes an Error
        // resource without ending actionSubject's stream.
        disposables.add(actionSubject.flatMapSingle { action ->
            repository.loadUser(action)
                    .map { if (it.list.isEmpty()) Resource<ActAllList>(ResourceState.Empty) else Resource(it) }
                    .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
        }
                .doOnNext { resultSubject.onNext(it) }
                .subscribe())

        // This must follow the subscription above, because a PublishSubject drops items sent
        // before anyone subscribes, and this first load with "" would be lost.
        addAction("")
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun addAction(next: String) {
        actionSubject.onNext(next)
    }

    /** The Java listeners' name for [addAction]: "" reloads, a cursor loads the next page. */
    fun loadActivities(next: String) = addAction(next)

    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val repository = RepositoryProvider.getBenefitsRepository()
            return ActivityCenterViewModel(repository) as T
        }
    }
}
