/*
 * Loads wallet data when constructed and republishes it through subjects for the fragment. The
 * summary and coupon loads feed BehaviorSubjects, so a late subscriber still gets the last value.
 * Balance requests on balanceSubject trigger loadDefaults. Every subscription is held in one
 * CompositeDisposable, which is cleared in onCleared.
 */
package app.framework.common.ui.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.User
import app.service.ShopApi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class WalletViewModel(
    private val repository: ShopApi
) : ViewModel() {
    private val disposables = CompositeDisposable()
    val userSubject = BehaviorSubject.create<User>()
    val balanceSubject = PublishSubject.create<Int>()
    val historySubject = BehaviorSubject.create<List<User>>()

    /**
     * Balance requests pass only while store state is positive and are throttled to one per 300
     * ms; the loadDefaults result is discarded and its errors are turned into completion, so one
     * failed reload does not end the request stream.
     */
    init {
        // load user
        disposables.add(
            repository.loadSummary()
                .doOnNext {
                    userSubject.onNext(it)
                }
                .subscribe()
        )

        // refresh balance on request
        disposables.add(
            balanceSubject
                .filter { getStoreState() }
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .flatMapCompletable { repository.loadDefaults().ignoreElement().onErrorComplete() }
                .subscribe()
        )

        // load history
        disposables.add(
            repository.loadCoupons()
                .doOnNext {
                    historySubject.onNext(it)
                }
                .subscribe()
        )
    }

    /**
     * True only when the provider's store state is greater than zero; 0 or any negative value
     * counts as off.
     */
    fun getStoreState(): Boolean = RepositoryProvider.getStoreState() > 0

    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only WalletViewModel or a supertype of it can be created; any other class throws.
            if (modelClass.isAssignableFrom(WalletViewModel::class.java)) {
                return WalletViewModel(RepositoryProvider.getUserRepository()) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }

    override fun onCleared() {
        // Disposes every subscription started in init, so no load keeps pushing into the subjects
        // after the view model is gone.
        disposables.clear()
    }

}
