/*
 * Loads premium rows from BookshelfApi by offset, wraps each result as a Resource and pushes it to
 * a BehaviorSubject that the list screen observes. The first request starts when the model is
 * built. Every request is tracked, so onCleared cancels any still pending.
 */
package app.framework.common.ui.payment.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import errors.resolve
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.PremiumDetail
import resource.Resource
import resource.ResourceState
import app.service.BookshelfApi
import app.service.ShopApi

class PremiumViewModel(
    private val repository: ShopApi,
    private val api: BookshelfApi
) : ViewModel() {
    @JvmField
    val disposables = CompositeDisposable()
    /**
     * Replays its latest value, so a new observer sees the last result without a new request.
     */
    val premiumSubject = BehaviorSubject.create<Resource<List<PremiumDetail>>>()

    init {
        disposables.clear()
        requestPremiumList(PremiumListFragment.initialPage)
    }

    fun requestPremiumList(page: Int) {
        // An empty list becomes the Empty state. Errors are turned into an Error resource, so the
        // subject never receives onError, which would end it for all later requests.
        val subscribe = api.loadPremiumDetails(page)
            .map { if (it.isEmpty()) Resource<List<PremiumDetail>>(ResourceState.Empty) else Resource<List<PremiumDetail>>(it) }
            .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
            .doOnSuccess { resource ->
                premiumSubject.onNext(resource)
            }.subscribe()
        disposables.add(subscribe)
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(PremiumViewModel::class.java)) {
                // The user repository is passed as the ShopApi, and the account repository as the
                // BookshelfApi that serves loadPremiumDetails.
                PremiumViewModel(
                    RepositoryProvider.getUserRepository(),
                    RepositoryProvider.getAccountRepository()
                ) as T
            } else {
                throw IllegalArgumentException("No such ViewModel.")
            }
    }

    /** Reloads from [page] (the activity centre's retry). */
    fun requestData(page: Int) = requestPremiumList(page)

    /** The rows after the [loaded] ones (the request takes an offset). */
    fun loadMore(loaded: Int) = requestPremiumList(loaded)
}
