// Stand-in for Huawei In-App Purchases (HMS IAP), which Maven does not serve: a payment client that
// is never connected to a store, so it lists no products, restores nothing and buys nothing.
package group.deny.platform_huawei.payment

import android.content.Context
import androidx.fragment.app.Fragment
import billing.PaymentEmitter
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_api.payment.model.ActionStatus
import group.deny.platform_api.payment.model.ProductItem
import io.reactivex.Observable
import purchase.PaymentEvent

class HuaweiPayment(context: Context) : IPaymentClient() {

    private var listener: PaymentEmitter? = null

    fun setPaymentListener(listener: PaymentEmitter) {
        this.listener = listener
    }

    override fun getProviderId(): String = "huawei"

    override fun observeConnectionState(): Observable<Boolean> = Observable.just(false)

    override fun queryProductDetails(skuList: List<String>, type: Int): Observable<List<ProductItem>> =
        Observable.just(emptyList())

    override fun launchBillingFlow(fragment: Fragment, skuId: String, orderId: String) {
        listener?.onBillEvent(PaymentEvent(status = ActionStatus.UNKNOWN_ERROR, skuId = skuId, errorCode = "hw_unavailable"))
    }

    override fun queryPurchases() {
        listener?.onRestoreSkus(emptyList())
    }

    override fun acknowledgePurchase(token: String, skuId: String) {}
}
