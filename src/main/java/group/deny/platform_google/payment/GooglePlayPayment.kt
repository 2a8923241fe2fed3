/*
 * Adapts the Google Play Billing client to the IPaymentClient interface and reports billing
 * outcomes to purchaseCallback as PaymentEvent or PaymentResult objects. onResume opens the
 * connection, and connection changes are published through connectionStateSubject. After a
 * disconnect, the client reconnects on the main thread with a growing delay. A purchase starts in
 * launchBillingFlow, which needs the sku's SkuDetails already in skuDetailsMap, and its result
 * comes back through onPurchasesUpdated. acknowledgePurchase consumes a token, and
 * onConsumeResponse reports the outcome for the sku it stored; onDestroy ends the connection,
 * drops the callback and disposes subscriptions.
 */
package group.deny.platform_google.payment

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.framework.common.ui.mine.MinePurchaseHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlin.math.min
import billing.PaymentEmitter
import purchase.PaymentEvent
import purchase.PaymentResult
import group.deny.platform_api.payment.model.ProductItem
import purchase.PurchaseInfo

class GooglePlayPayment(context: Context) : ConsumeResponseListener, BillingClientStateListener,
    PurchasesUpdatedListener, IPaymentClient() {

    var purchaseCallback: PaymentEmitter? = null
    /**
     * 15 minutes in milliseconds (15 × 60 × 1000 = 900,000).
     */
    private val maxRetryDelay = 15 * 60 * 1000L
    /**
     * Only onBillingServiceDisconnected changes this value, so the delay keeps growing across
     * successive disconnects.
     */
    private var retryDelay = 1000L
    /**
     * onConsumeResponse receives only a token, so this holds the sku from the latest
     * acknowledgePurchase call to label the result.
     */
    private var pendingSkuId: String? = null

    val skuDetailsMap: MutableMap<String, SkuDetails> = mutableMapOf()

    private val providerId = "googleplay"

    /**
     * A BehaviorSubject replays the latest connection state to each new subscriber.
     */
    private val connectionStateSubject = BehaviorSubject.create<Boolean>()
    private val disposables = CompositeDisposable()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Passing this as listener routes every purchase update to onPurchasesUpdated;
     * enablePendingPurchases lets the library deliver purchases that are still pending.
     */
    val billingClient: BillingClient =
        BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    override fun getProviderId(): String = providerId

    override fun launchBillingFlow(fragment: Fragment, skuId: String, orderId: String) {
        val skuDetails = skuDetailsMap[skuId]
        // An unknown sku is reported as an error with code gp_no_SKU, and no flow is launched.
        if (skuDetails == null) {
            purchaseCallback?.onBillEvent(
                PaymentEvent(
                    status = ActionStatus.UNKNOWN_ERROR,
                    skuId = skuId,
                    errorCode = "gp_no_SKU"
                )
            )
            return
        }
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setObfuscatedAccountId(orderId)
            .build()
        billingClient.launchBillingFlow(fragment.requireActivity(), flowParams)
        if (skuDetailsMap[skuId] == null) {
            purchaseCallback?.onBillEvent(
                PaymentEvent(
                    status = ActionStatus.UNKNOWN_ERROR,
                    skuId = skuId,
                    errorCode = "gp_no_SKU"
                )
            )
        }
    }

    override fun queryProductDetails(skuList: List<String>, type: Int): Observable<List<ProductItem>> {
        // A BehaviorSubject hands the latest product list to a caller that subscribes after it was
        // emitted; the inner subscription is kept in disposables until onDestroy.
        val productSubject = BehaviorSubject.create<List<ProductItem>>()
        disposables.add(
            Observable.create(ProductDetailsSource(skuList, this, type))
                .doOnNext { productSubject.onNext(it) }
                .subscribe()
        )
        return productSubject.hide()
    }

    override fun queryPurchases() {
        // Only the "inapp" product type is queried, and MinePurchaseHandler receives the results.
        billingClient.queryPurchasesAsync("inapp", MinePurchaseHandler("inapp", this))
    }

    override fun acknowledgePurchase(token: String, skuId: String) {
        pendingSkuId = skuId
        // Consuming, rather than only acknowledging, lets the same in-app item be bought again.
        val params = ConsumeParams.newBuilder().setPurchaseToken(token).build()
        billingClient.consumeAsync(params, this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        billingClient.endConnection()
        purchaseCallback = null
        disposables.dispose()
    }

    override fun observeConnectionState(): Observable<Boolean> {
        // distinctUntilChanged stops repeated false values from back-to-back disconnects, or
        // repeated true values, from reaching observers.
        return connectionStateSubject.hide().distinctUntilChanged()
    }

    override fun onResume(owner: LifecycleOwner) {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        connectionStateSubject.onNext(true)
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        // Both outcomes go to onBillError, with status marking success or failure. Nothing is
        // reported when pendingSkuId is null.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            pendingSkuId?.let {
                purchaseCallback?.onBillError(PaymentResult(status = ActionStatus.SUCCESS, skuId = it))
            }
        } else {
            pendingSkuId?.let {
                purchaseCallback?.onBillError(
                    PaymentResult(
                        status = ActionStatus.UNKNOWN_ERROR,
                        skuId = it
                    )
                )
            }
        }
    }

    // Reconnects with a doubling delay, capped at maxRetryDelay.
    override fun onBillingServiceDisconnected() {
        connectionStateSubject.onNext(false)
        // The retry uses the current delay and then doubles it. The waits are 1 s, 2 s, 4 s and so
        // on up to 512 s on the 10th disconnect; on the 11th, 1,024,000 is capped to 900,000 ms.
        mainHandler.postDelayed({ billingClient.startConnection(this) }, retryDelay)
        retryDelay = min(retryDelay * 2, maxRetryDelay)
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach { purchase ->
                    val purchaseInfo =
                        PurchaseInfo(
                            skuId = purchase.skus[0],
                            purchaseToken = purchase.purchaseToken,
                            orderId = purchase.accountIdentifiers?.obfuscatedAccountId ?: purchase.orderId,
                            needAckNow = true
                        )
                    PaymentEvent(
                        skuId = purchase.skus[0],
                        status = ActionStatus.SUCCESS,
                        purchase = purchaseInfo
                    ).let {
                        purchaseCallback?.onBillEvent(it)
                    }
                } ?: purchaseCallback?.onBillingReset()
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // With no purchase to read, the cancel event carries an empty skuId.
                if (purchases.isNullOrEmpty()) {
                    PaymentEvent(
                        skuId = "",
                        status = ActionStatus.USER_CANCEL
                    ).let {
                        purchaseCallback?.onBillEvent(it)
                    }
                } else {
                    PaymentEvent(
                        skuId = purchases[0].skus[0],
                        status = ActionStatus.USER_CANCEL
                    ).let {
                        purchaseCallback?.onBillEvent(it)
                    }
                }
            }
            // Follows the same pattern as the cancel branch, but with status PRODUCT_OWNED.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                if (purchases.isNullOrEmpty()) {
                    PaymentEvent(
                        skuId = "",
                        status = ActionStatus.PRODUCT_OWNED
                    ).let {
                        purchaseCallback?.onBillEvent(it)
                    }
                } else {
                    PaymentEvent(
                        skuId = purchases[0].skus[0],
                        status = ActionStatus.PRODUCT_OWNED
                    ).let {
                        purchaseCallback?.onBillEvent(it)
                    }
                }
            }
            else -> {
                // The response code is embedded in errorCode; for example, a code of 3 becomes
                // "gp_3".
                if (purchases.isNullOrEmpty()) {
                    PaymentEvent(
                        skuId = "",
                        status = ActionStatus.UNKNOWN_ERROR,
                        errorCode = "gp_${billingResult.responseCode}"
                    ).let {
                        purchaseCallback?.onBillEvent(it)
                    }
                } else {
                    PaymentEvent(
                        skuId = purchases[0].skus[0],
                        status = ActionStatus.UNKNOWN_ERROR,
                        errorCode = "gp_${billingResult.responseCode}"
                    ).let {
                        purchaseCallback?.onBillEvent(it)
                    }
                }
            }
        }
    }
}
