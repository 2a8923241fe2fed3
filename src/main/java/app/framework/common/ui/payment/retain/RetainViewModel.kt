/*
 * Keeps at most one retain payment offer and hands it out once per day. requestRetainInfo fetches
 * the offer unless the last request time is today, and stores it with its show flag.
 * consumeRetainInfo then returns the stored offer only while that flag is set. It records the
 * time, which throttles later requests. The nested factory builds the model for ViewModelProvider.
 */
package app.framework.common.ui.payment.retain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.RetainPayment
import app.util.AppUtils
import com.elritix.data.PurchaseDataRepository
import io.reactivex.disposables.CompositeDisposable

class RetainViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Throws ClassCastException if the provider returns a different repository implementation.
     */
    private val purchaseRepository = RepositoryProvider.getPurchaseRepository() as PurchaseDataRepository

    private var retainInfo: RetainPayment? = null

    var isFirstRetain = true

    fun requestRetainInfo() {
        // Retain info is requested at most once a day
        if (AppUtils.isToday(purchaseRepository.getLastRetainRequestTime())) {
            return
        }
        // Drops any earlier subscription so only one fetch is in flight.
        disposables.clear()
        disposables.add(purchaseRepository.getPaymentRetain()
                .doOnSuccess {
                    retainInfo = it
                    isFirstRetain = it.isShow
                }
                .subscribe())
    }

    fun consumeRetainInfo(): RetainPayment? {
        retainInfo?.let {
            // The time is written on consumption, not on fetch, so a fetched offer that is never
            // consumed does not block the next request.
            purchaseRepository.setLastRetainRequestTime(System.currentTimeMillis())
            // Cleared even when not returned, so an offer whose isShow was false is discarded.
            retainInfo = null
            if (isFirstRetain) {
                isFirstRetain = false
                return it
            }
        }
        return null
    }

    override fun onCleared() {
        disposables.clear()
    }

    class RetainViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(RetainViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return RetainViewModel() as T
            }

            // Any other model class is rejected.
            throw ClassCastException("not a valid class")
        }
    }
}
