/*
 * Loads pages of purchase records from the repository and publishes each request's progress as a
 * Resource on a subject that the list screen observes. Construction starts the first load. Later
 * calls come from refresh, retry and load-more with an offset.
 */
package app.framework.common.ui.payment.log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.PurchaseDetail
import app.service.BookshelfApi
import resource.Resource
import resource.ResourceState

class PaymentLogViewModel(private val repository: BookshelfApi) : ViewModel() {
    val disposables = CompositeDisposable()

    /**
     * A BehaviorSubject keeps the latest state, so a new subscriber at once gets the current
     * Loading, result or Error.
     */
    val state: BehaviorSubject<Resource<List<PurchaseDetail>>> = BehaviorSubject.create()

    init {
        requestPaymentList(0)
    }

    /**
     * Pushes Loading, then either the result or an Error with code 0 and the throwable's message,
     * or an empty message if there is none. Earlier requests are not cancelled, so overlapping
     * calls each push their own result.
     */
    fun requestPaymentList(page: Int) {
        state.onNext(Resource(ResourceState.Loading))

        val disposable = repository.loadShelf(page).map { Resource<List<PurchaseDetail>>(it) }
            .onErrorReturn { Resource(ResourceState.Error(0, it.message ?: "")) }
            .doOnSuccess { state.onNext(it) }
            .subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Builds a PaymentLogViewModel backed by the account repository for any class that type is
     * assignable to; every other class throws IllegalArgumentException.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(c: Class<T>): T =
            if (c.isAssignableFrom(PaymentLogViewModel::class.java)) {
                PaymentLogViewModel(
                    repository = RepositoryProvider.getAccountRepository(),
                ) as T
            } else throw IllegalArgumentException("No such ViewModel.")
    }

    /** The next page from [offset] (the loaded count), as the load-more listener asks for it. */
    fun loadMore(offset: Int) = requestPaymentList(offset)

    /** Reloads from [page] (the activity centre's retry). */
    fun requestData(page: Int) = requestPaymentList(page)
}
