package group.deny.platform_api.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import group.deny.platform_api.payment.model.ProductItem
import io.reactivex.Observable

/**
 * A payment platform's client, keyed by platform name in PaymentPlatforms.createPayments. Hosts
 * register it as a lifecycle observer; results go back through the host's PaymentEmitter.
 */
abstract class IPaymentClient : DefaultLifecycleObserver {

    abstract fun getProviderId(): String

    /** Emits true once the store is connected, false when the connection drops. */
    abstract fun observeConnectionState(): Observable<Boolean>

    abstract fun queryProductDetails(skuList: List<String>, type: Int = 0): Observable<List<ProductItem>>

    /** Starts the store's purchase flow for [skuId]; [orderId] ties the purchase to the server order. */
    abstract fun launchBillingFlow(fragment: Fragment, skuId: String, orderId: String)

    /** Reports the purchases the store still holds (restore). */
    abstract fun queryPurchases()

    /** Finishes a purchase once the server has completed its order. */
    abstract fun acknowledgePurchase(token: String, skuId: String)

    /** Host hooks (resume, activity result) for the platforms that need them. */
    open fun onResume() {}

    open fun onActivityResult() {}
}
