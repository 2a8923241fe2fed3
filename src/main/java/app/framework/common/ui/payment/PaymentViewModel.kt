/*
 * Runs a payment screen's state: it loads payment channels with their products, creates orders,
 * sends finished store purchases to the server for confirmation and saves unconfirmed purchases
 * locally. For the "googleplay" and "huawei" channels, server products are joined with store SKU
 * details from the matching IPaymentClient once that client reports a connection state. Results
 * reach the UI only through Rx subjects, and the BehaviorSubjects replay their latest value to new
 * subscribers. Inputs arrive either as method calls or as items pushed into purchaseActionSubject
 * and completeOrderSubject. selectedChannel, fetchDisposable and channelsObserver hold the latest
 * request, so a reload or a new selection can drop the earlier subscription from disposables
 * first.
 */
package app.framework.common.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import purchase.PurchaseInfo as Bill
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.PurchaseDataRepository
import group.deny.platform_api.payment.IPaymentClient
import app.model.ActOperationList
import app.model.PaymentResult as CompleteOrderResult
import app.model.PaymentChannel
import app.model.PaymentOrder as PurchaseOrder
import errors.resolve
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.Resource
import resource.ResourceState

/**
 * paymentClients is keyed by channel code, and only the keys "googleplay" and "huawei" are looked
 * up by code; defaultChannel is passed unchanged to every createOrder call, and platforms decides
 * the platform number sent when loading channels.
 */
class PaymentViewModel(
    private val paymentClients: MutableMap<String,
            IPaymentClient>, private val defaultChannel: String?,
    private val platforms: List<String>
) :
    ViewModel() {

    /**
     * Holds every subscription started here, so onCleared can end them all together.
     */
    val disposables = CompositeDisposable()
    val purchaseRepository =
        RepositoryProvider.getPurchaseRepository() as PurchaseDataRepository
    private val benefitsRepository =
        RepositoryProvider.getBenefitsRepository() as BenefitsDataRepository


    /**
     * Gets Loading, a product list, Empty or Error from both loadPaymentChannels and
     * selectChannel, so observers see whichever request emitted last.
     */
    val productListSubject = BehaviorSubject.create<Resource<List<SkuWrapper>>>()
    val orderSubject = BehaviorSubject.create<Resource<PurchaseOrder>>()

    //处理未确认的交易
    val purchaseActionSubject = PublishSubject.create<List<Bill>>()
    /**
     * Each order pushed here is sent for server confirmation in init; its channel picks the Huawei
     * call or the generic one.
     */
    val completeOrderSubject = PublishSubject.create<PaymentOrder>()
    val completeOrderResultSubject = BehaviorSubject.create<Resource<CompleteOrderResult>>()
    /**
     * After each batch of bills is saved, this receives the whole local order list, not only the
     * new bills.
     */
    val restoredBillsSubject = PublishSubject.create<List<PurchaseOrder>>()
    val actOperationSubject = BehaviorSubject.create<ActOperationList>()

    val channelsSubject = PublishSubject.create<List<PaymentChannel>>()
    /**
     * Gets Loading, or a (code, name) pair once a channel's product request finishes, whether it
     * succeeded or failed.
     */
    val selectedChannelSubject = PublishSubject.create<Resource<Pair<String, String>>>()
    /**
     * Set before each product request, so retrySelectedChannel can repeat the last selection even
     * if that request failed.
     */
    private var selectedChannel: Pair<String, String>? = null

    private var channelsObserver: Disposable? = null
    var fetchDisposable: Disposable? = null
    /**
     * Set to each order before its server call starts, so it points at the newest submission even
     * while an earlier call is still running.
     */
    var lastOrder: PaymentOrder? = null

    init {
        loadPaymentChannels()

        //第三方处理掉未确认订单
        disposables.add(
            purchaseActionSubject.observeOn(Schedulers.io())
                .doOnNext { billList ->
                    for (bill in billList) {
                        // Every bill is stored with the channel "googleplay", whichever client
                        // produced it.
                        purchaseRepository.saveLocalOrder(bill.skuId, bill.purchaseToken, "googleplay", bill.orderId)
                    }
                }.doOnNext {
                    // This second doOnNext runs on the io thread after all saves for the batch, so
                    // the list read back includes those bills.
                    val result = purchaseRepository.getLocalOrders()
                    restoredBillsSubject.onNext(result)
                }.subscribe()
        )

        //第三方完成订单提交
        disposables.add(
            completeOrderSubject.flatMapSingle { order ->
                lastOrder = order
                // Matches any channel string containing "huawei"; both branches copy the channel
                // into the result's extra so observers can tell which store the result is for.
                if (order.channel.contains("huawei")) {
                    purchaseRepository.completeHuaweiOrder(
                        order.packageName, order.sku, order.purchaseToken,
                        order.orderId, order.signature, order.channel
                    ).map {
                        it.extra = order.channel
                        Resource(it)
                    }.onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                } else {
                    purchaseRepository.completeOrder(
                        order.packageName, order.sku, order.purchaseToken,
                        order.orderId, order.signature
                    ).map {
                        it.extra = order.channel
                        Resource(it)
                    }.onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                }
            }.doOnNext { result ->
                completeOrderResultSubject.onNext(result)
            }.subscribe()
        )

        // The result goes to actOperationSubject; on failure the stack trace is printed and the
        // subject emits nothing.
        disposables.add(
            benefitsRepository.loadFollowers(23).subscribe({
                actOperationSubject.onNext(it)
            }, {
                it.printStackTrace()
            })
        )
    }

    override fun onCleared() {
        // This clears the same map instance the factory was given, so the caller's map is emptied
        // too.
        paymentClients.clear()
        disposables.dispose()
    }

    fun selectChannel(channelCode: String, channelName: String, loading: Boolean) {
        selectedChannel = Pair(channelCode, channelName)
        // Removing a disposable from a CompositeDisposable also disposes it, so a late result from
        // the earlier channel cannot overwrite this selection.
        fetchDisposable?.let { disposables.remove(it) }
        // retrySelectedChannel passes false, so a retry sends no Loading state.
        if (loading)
            selectedChannelSubject.onNext(Resource(ResourceState.Loading))
        when (channelCode) {
            "googleplay", "huawei" -> {
                // If no client is registered for the code, no request is made and nothing more is
                // emitted.
                paymentClients[channelCode]?.run {
                    disposables.add(
                        observeConnectionState().doOnNext {
                            // Each connection-state emission fetches the product list again, and
                            // fetchDisposable then points at the newest inner subscription.
                            purchaseRepository.getProductList(getProviderId(), "app")
                                .flatMapObservable { products ->
                                    queryProductDetails(products.map { it.id }).map { skuItems ->
                                        val skuMap = skuItems.map { it.sku to it }.toMap()
                                        // Products without matching store details get null; for
                                        // example, if the server lists A and B and the store only
                                        // returns details for A, the result is SkuWrapper(A,
                                        // detailA) and SkuWrapper(B, null).
                                        products.map { product ->
                                            SkuWrapper(
                                                product,
                                                skuMap[product.id]
                                            )
                                        }
                                    }
                                }.map {
                                    Resource(it)
                                }.onErrorReturn {
                                    // Because the error becomes a resource, doOnNext still runs
                                    // and the channel pair is still emitted after a failure.
                                    Resource(ResourceState.Error(it.resolve().code, it.resolve().desc))
                                }.doOnNext {
                                    productListSubject.onNext(it)
                                    // The code reported here comes from the client's getProviderId(),
                                    // not from channelCode.
                                    selectedChannelSubject.onNext(Resource(Pair(getProviderId(), channelName)))
                                }.subscribe()
                                .also { fetchDisposable = it }
                                .also { disposables.add(it) }
                        }.subscribe()
                    )
                }
            }
            else -> {
                // Other channels skip the store query, so every wrapper carries null details.
                purchaseRepository.getProductList(channelCode, "app")
                    .map { products ->
                        products.map { SkuWrapper(it, null) }
                    }.map {
                        Resource(it)
                    }.doOnError {
                        // On failure the Error resource is emitted, and then the channel pair is
                        // emitted just as it is on success.
                        productListSubject.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)))
                        selectedChannelSubject.onNext(Resource(Pair(channelCode, channelName)))
                    }.doOnSuccess {
                        productListSubject.onNext(it)
                        selectedChannelSubject.onNext(Resource(Pair(channelCode, channelName)))
                    }.subscribe()
                    .also { fetchDisposable = it }
                    .also { disposables.add(it) }
            }
        }
    }

    fun retrySelectedChannel() {
        selectedChannel?.let {
            selectChannel(it.first, it.second, false)
        }
    }

    fun loadPaymentChannels() {
        productListSubject.onNext(Resource(ResourceState.Loading))
        channelsObserver?.let { disposables.remove(it) }

        // For example, ["huawei"] gives 2, ["googleplay", "huawei"] gives 0, and an empty list
        // gives 0.
        val internalPlatform = if (platforms.size == 1) {
            when {
                platforms.contains("googleplay") -> 1
                platforms.contains("huawei") -> 2
                else -> 0
            }
        } else {
            0
        }

        purchaseRepository.getPaymentChannelsPayList(internalPlatform, "app")
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { info ->
                val channels = info.channels
                // If channels exist but info.products is empty, only channelsSubject emits, and
                // productListSubject keeps the Loading value sent above.
                if (channels.isNotEmpty()) {
                    channelsSubject.onNext(channels)
                    val products = info.products
                    val code = channels[0].channelCode
                    val name = channels[0].channelName
                    // The first channel becomes the default selection.
                    selectedChannel = Pair(code, name)
                    //默认选中第一种支付方式
                    if (products.isNotEmpty()) {
                        when (code) {
                            "googleplay", "huawei" -> {
                                paymentClients[code]?.run {
                                    disposables.add(
                                        observeConnectionState().flatMap {
                                            queryProductDetails(products.map { it.id }).map { skuItems ->
                                                val skuMap = skuItems.associateBy { it.sku }
                                                products.map { product ->
                                                    SkuWrapper(product, skuMap[product.id])
                                                }
                                            }
                                        }.map {
                                            Resource(it)
                                        }.onErrorReturn {
                                            Resource(ResourceState.Error(it.resolve().code, it.resolve().desc))
                                        }.doOnNext {
                                            productListSubject.onNext(it)
                                            selectedChannelSubject.onNext(Resource(Pair(code, name)))
                                        }.subscribe()
                                    )
                                }
                            }
                            else -> {
                                // Products from non-store channels are emitted right away with
                                // null details.
                                productListSubject.onNext(Resource(products.map { SkuWrapper(it, null) }))
                                selectedChannelSubject.onNext(Resource(Pair(code, name)))
                            }
                        }
                    }
                } else {
                    // Empty is emitted only when the server returns no channels at all.
                    productListSubject.onNext(Resource(ResourceState.Empty))
                }
            }.doOnError {
                productListSubject.onNext(Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)))
            }.subscribe()
            .also { channelsObserver = it }
            .also { disposables.add(it) }
    }


    /**
     * Emits Loading first, then either the created order or an Error resource; the quantity
     * argument is fixed at 1.
     */
    fun createOrder(productId: String, channel: String, paymentType: String, countryCode: String) {
        orderSubject.onNext(Resource(ResourceState.Loading))
        disposables.add(
            purchaseRepository.createOrder(productId, channel, 1, defaultChannel, paymentType, countryCode, null, null)
                .map { Resource(it) }
                .onErrorReturn { Resource(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
                .subscribe { order -> orderSubject.onNext(order) }
        )
    }

    /** A purchase the user cancelled leaves no local order behind to restore. */
    fun cancelOrder(sku: String, channel: String) {
        // Goes straight to the local provider of coreStore to complete the local order stored for
        // this sku and channel.
        purchaseRepository.coreStore.localProvider.completeLocalOrder(sku, channel)
    }

    /**
     * Each registered client calls queryPurchases whenever it emits a connection state; the value
     * that call returns is not used here.
     */
    fun restoreBills() {
        for ((_, v) in paymentClients) {
            disposables.add(
                v.observeConnectionState().doOnNext {
                    v.queryPurchases()
                }.subscribe()
            )
        }
    }


    class PaymentViewModelFactory(
        private val paymentClients: MutableMap<String, IPaymentClient>,
        private val defaultChannel: String?,
        private val platforms: List<String>
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This check passes when modelClass is PaymentViewModel or one of its supertypes, so
            // the unchecked cast is valid for those requests.
            if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
                return PaymentViewModel(paymentClients, defaultChannel, platforms) as T
            }
            // Any other requested class is rejected with an exception.
            throw IllegalArgumentException("No such ViewModel.")
        }

    }
}
