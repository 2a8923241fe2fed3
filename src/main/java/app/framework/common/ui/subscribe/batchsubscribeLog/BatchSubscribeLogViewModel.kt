/*
 * Loads one page of a batch unlock's chapter details at a time and publishes each step as a
 * Resource on resultSubject. Each call emits Loading first, then either the page or an Error built
 * from the failure. Every request's subscription goes into disposables, which are disposed when
 * the view model is cleared. The first page is requested from init with offset 0.
 */
package app.framework.common.ui.subscribe.batchsubscribeLog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import errors.resolve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.model.BatchSubscribeDetail
import app.service.BookshelfApi
import resource.Resource
import resource.ResourceState

class BatchSubscribeLogViewModel(
    private val bookId: Int,
    private val batchId: Int,
    private val repository: BookshelfApi
) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()
    val resultSubject = PublishSubject.create<Resource<List<BatchSubscribeDetail>>>()

    init {
        listBatchSubscribeDetail()
    }

    fun listBatchSubscribeDetail(offset: Int = 0) {
        // PublishSubject keeps no value, so this reaches only observers subscribed at the moment
        // of the call.
        resultSubject.onNext(Resource(ResourceState.Loading))
        repository.loadSubscribeDetails(bookId, batchId, offset)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
            .map {
                Resource<List<BatchSubscribeDetail>>(it)
            }
            // A failed request is delivered as a resource instead of an error
            .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
            .doOnSuccess { result ->
                resultSubject.onNext(result)
            }
            .subscribe()
            .also {
                disposables.add(it)
            }
    }

    override fun onCleared() = disposables.dispose()

    class Factory(
        private val bookId: Int,
        private val batchId :Int
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class fails with IllegalArgumentException.
            if (modelClass.isAssignableFrom(BatchSubscribeLogViewModel::class.java)) {
                // The repository from getAccountRepository serves as the BookshelfApi that loads
                // the pages.
                return BatchSubscribeLogViewModel(bookId, batchId, RepositoryProvider.getAccountRepository()) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
