/*
 * Loads purchase records a page at a time from the repository and publishes each result as a
 * Resource on costBookSubject. Every request first emits Loading and then either the list or an
 * Error value. The first page is requested as soon as the view model is created.
 */
package app.framework.common.ui.subscribe.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import errors.resolve
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment.Companion.DEFAULT_PAGE
import app.model.CostBook
import app.service.BookshelfApi
import io.reactivex.disposables.CompositeDisposable
import resource.Resource
import resource.ResourceState
import java.lang.IllegalArgumentException

/**
 * 订阅记录
 */
class SubscribeRecordViewModel(private val repository: BookshelfApi) : ViewModel() {
    /**
     * A PublishSubject keeps nothing for later subscribers. The Loading sent from init is emitted
     * before the fragment subscribes, so no one receives it.
     */
    val costBookSubject = io.reactivex.subjects.PublishSubject.create<Resource<List<CostBook>>>()
    @JvmField
    val disposables = CompositeDisposable()

    init {
        // Runs during construction, which happens on the fragment's first access in onViewCreated.
        requestCostBook(DEFAULT_PAGE)
    }

    /**
     * offset is the number of records already loaded, and 0 means the first page. Concurrent calls
     * are not deduplicated.
     */
    fun requestCostBook(offset: Int) {
        costBookSubject.onNext(Resource(ResourceState.Loading))
        disposables.add(repository.loadRecords(offset)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
                .map { Resource<List<CostBook>>(it) }
                .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                .doOnSuccess { costBookSubject.onNext(it) }
                .subscribe())
    }

    override fun onCleared() {}

    class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model class, or a supertype of it, is built. Any other class
            // requested from this factory throws.
            if (modelClass.isAssignableFrom(SubscribeRecordViewModel::class.java)) {
                return SubscribeRecordViewModel(RepositoryProvider.getAccountRepository()) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
