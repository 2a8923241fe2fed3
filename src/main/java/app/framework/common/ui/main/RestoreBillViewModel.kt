/*
 * Queries each payment client for purchases and completes orders with the server. restoreBills
 * subscribes to every client's connection state; each event makes that client query its purchases
 * and, when the store state is positive, loads the catalog into vipOwnerSubject. Orders pushed to
 * orderSubject are signed and completed on the io scheduler, then acknowledged by the client keyed
 * by the order's channel. All subscriptions share one CompositeDisposable disposed in onCleared.
 */
package app.framework.common.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import resource.Resource
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.PaymentOrder
import app.model.Catalog
import app.model.PaymentResult
import app.service.CatalogApi
import app.service.PurchaseApi
import app.service.SessionState
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class RestoreBillViewModel(
    private val purchaseApi: PurchaseApi,
    private val paymentClients: Map<String, IPaymentClient>,
    private val orderRepository: CatalogApi,
    val accountRepository: SessionState
) : ViewModel() {
    private val disposables = CompositeDisposable()
    val orderSubject = PublishSubject.create<PaymentOrder>()

    val vipOwnerSubject = PublishSubject.create<Catalog>()

    val restoreResultSubject = PublishSubject.create<Resource<PaymentResult>>()

    /**
     * Receives the payment clients keyed by channel name; the other three dependencies come from
     * RepositoryProvider.
     */
    class Factory(private val paymentClients: Map<String, IPaymentClient>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(c1: Class<T>): T {
            if (c1.isAssignableFrom(RestoreBillViewModel::class.java)) {
                return RestoreBillViewModel(RepositoryProvider.getPurchaseRepository(), paymentClients,
                    RepositoryProvider.getVipRepository(), RepositoryProvider.getSystemRepository()) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }

    init {
        // Completes each order with the server, then hands the result back to its payment client
        disposables.add(
            orderSubject
                .observeOn(Schedulers.io())
                .map {
                    // The signature is built from sku and channel before either completion call,
                    // since both send it.
                    it.copy(signature = purchaseApi.buildSignature(it.sku, it.channel))
                }
                .flatMapSingle {
                    // A channel containing "huawei", such as "huawei_iap", goes to the Huawei
                    // endpoint, which also takes the channel; any other channel uses
                    // completeOrder.
                    if (it.channel.contains("huawei")) {
                        purchaseApi.completeHuaweiOrder(it.packageName, it.sku, it.purchaseToken, it.signature, null, it.channel)
                            .doOnSuccess { result ->
                                result.extra = it.channel
                            }
                    } else {
                        purchaseApi.completeOrder(it.packageName, it.sku, it.purchaseToken, it.signature, null)
                            .doOnSuccess { result ->
                                result.extra = it.channel
                            }
                    }
                }
                .doOnNext {
                    // Each result's extra was set to the order's channel, so the client under that
                    // key acknowledges; with no such client nothing is acknowledged.
                    paymentClients[it.extra]?.acknowledgePurchase(it.purchaseToken, it.skuId)
                }.subscribe()
        )
    }


    fun restoreBills() {
        paymentClients.forEach {
            // Every connection-state event, whatever its value, triggers queryPurchases on that
            // client.
            disposables.add(it.value.observeConnectionState().doOnNext { result ->
                it.value.queryPurchases()
                // Each event with a positive store state adds one more catalog subscription.
                if (RepositoryProvider.getStoreState() > 0) {
                    disposables.add(
                        orderRepository.loadCatalog()
                            .doOnSuccess { owner ->
                                vipOwnerSubject.onNext(owner)
                            }
                            .subscribe()
                    )
                }
            }.subscribe())
        }

    }

    override fun onCleared() {
        disposables.dispose()
    }
}
