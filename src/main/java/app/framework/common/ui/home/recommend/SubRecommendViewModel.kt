/*
 * Loads one recommendation collection from the store repository and publishes each outcome,
 * success or error, to a BehaviorSubject that the screen observes. The first load starts when the
 * view model is created, and each retry adds another subscription to one CompositeDisposable
 * disposed with the view model.
 */
package app.framework.common.ui.home.recommend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import errors.resolve
import resource.ResourceState
import app.model.SubRecommend
import io.reactivex.disposables.CompositeDisposable
import app.service.LibraryApi
import resource.Resource

class SubRecommendViewModel(
    private val recommendId: Int,
    private val repository: LibraryApi,
) : ViewModel() {
    
    private val disposables = CompositeDisposable()
    
    /**
     * Holds only the latest Resource and replays it to each new subscriber; nothing is emitted
     * until the first request completes.
     */
    val resultSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<SubRecommend>>()
    
    init {
        requestSubRecommend()
    }
    

    fun requestSubRecommend() {
        disposables.add(
            repository.loadCollection(recommendId, null)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
                .map { Resource(it) }
                .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                .doOnSuccess {
                    resultSubject.onNext(it)
                }
                .subscribe())
    }
    
    override fun onCleared() {
        disposables.dispose()
    }
    
    class Factory(val recommendId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SubRecommendViewModel::class.java)) {
                return SubRecommendViewModel(recommendId, RepositoryProvider.getStoreRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /** The error retry's name for [requestSubRecommend]. */
    fun refresh() = requestSubRecommend()
}
