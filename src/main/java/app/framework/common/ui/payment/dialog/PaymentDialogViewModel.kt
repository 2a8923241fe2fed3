/*
 * Drives a payment dialog: on creation it asks the repository for payment channels and products,
 * and pushes each outcome as a Resource state into subjects the UI observes. For the "googleplay"
 * and "huawei" channels, server products are joined with store SKU details from the matching
 * IPaymentClient once that client's connection state emits. Other channels use the server products
 * alone, with no SKU detail. Purchases pushed into purchaseSubject are saved locally, and orders
 * pushed into completeOrderSubject are verified through the repository. Every subscription is
 * collected in one CompositeDisposable, which onCleared disposes.
 */
package app.framework.common.ui.payment.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.PaymentOrder
import app.framework.common.ui.payment.SkuWrapper as ProductSkuItem
import purchase.PurchaseInfo as PurchaseRecord
import com.elritix.data.PurchaseDataRepository
import com.elritix.domain.model.PurchaseProduct
import app.model.PaymentResult as CompleteOrderResult
import app.model.PaymentOrder as PayOrder
import app.model.PaymentChannel
import errors.resolve
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import resource.Resource
import resource.ResourceState

/**
 * paymentClients is looked up by channel code, so only the "googleplay" and "huawei" keys are used
 * for single-channel fetches. A blank skuId means the whole product list is shown. payType 4
 * replaces server products with one product built from price and currencyCode, so price must parse
 * as a float.
 */
class PaymentDialogViewModel(
    private val paymentClients: Map<String, IPaymentClient>,
    private val dialogSource: String?,
    private val platforms: List<String>,
    private val skuId: String,
    private val payType: Int,
    private val price: String,
    private val currencyCode: String,
) : ViewModel() {

    /**
     * Set to each order that passes through completeOrderSubject, before its verification result
     * arrives, so it holds the latest order sent for verification.
     */
    var pendingOrder: PaymentOrder? = null

    /**
     * Holds only the subscription from the most recent fetchProductList call. Earlier ones stay in
     * disposables, and the cast requires that subscription object to be an AtomicReference.
     */
    var productListDisposable: AtomicReference<*>? = null

    /**
     * Kept so that a repeated channel request first removes, and so disposes, the previous
     * request's subscription from disposables.
     */
    var paymentChannelsObserver: ConsumerSingleObserver<*>? = null

    private val disposables = CompositeDisposable()

    /**
     * The cast throws ClassCastException if the provider returns any other repository type.
     */
    val purchaseRepository =
        RepositoryProvider.getPurchaseRepository() as PurchaseDataRepository

    val userRepository = RepositoryProvider.getUserRepository()

    /**
     * A BehaviorSubject, so a subscriber that arrives late still gets the latest product state,
     * starting with the Loading state set during init.
     */
    val productListSubject =
        BehaviorSubject.create<Resource<List<ProductSkuItem>>>()

    val orderSubject =
        BehaviorSubject.create<Resource<PayOrder>>()

    /**
     * Fed from outside the class, and only items pushed after the subscription in init are
     * handled.
     */
    val purchaseSubject = PublishSubject.create<List<PurchaseRecord>>()

    val completeOrderSubject = PublishSubject.create<PaymentOrder>()

    val completeOrderResultSubject =
        BehaviorSubject.create<Resource<CompleteOrderResult>>()

    /**
     * Emits the full set of local orders after each purchase batch is saved, not just the new
     * ones.
     */
    val restoredBillsSubject = PublishSubject.create<List<PayOrder>>()

    val payChannelsSubject = PublishSubject.create<List<PaymentChannel>>()

    /**
     * Each pair is a channel code or provider id with its display name, sent after every product
     * list emission.
     */
    val channelSubject =
        PublishSubject.create<Resource<Pair<String, String>>>()

    init {
        // Runs before the two subscriptions below are set up, so the Loading state is published
        // first.
        requestPaymentChannelsAndPayList()

        // Each record is saved on the io scheduler under the fixed channel "googleplay", whatever
        // store it came from.
        disposables.add(
            purchaseSubject
                .observeOn(Schedulers.io())
                .doOnNext { list ->
                    list.forEach { purchase ->
                        purchaseRepository.saveLocalOrder(
                            purchase.skuId, purchase.purchaseToken, "googleplay", purchase.orderId
                        )
                    }
                }
                .doOnNext {
                    // Runs only after every record of the batch is saved, so the re-read includes
                    // them.
                    restoredBillsSubject.onNext(purchaseRepository.getLocalOrders())
                }
                .subscribe()
        )

        // flatMapSingle lets several verifications run at once, and their results arrive in
        // completion order, not submission order.
        disposables.add(
            completeOrderSubject
                .flatMapSingle { order ->
                    pendingOrder = order
                    // This is a substring test, so any channel name containing "huawei" takes the
                    // Huawei verification path.
                    if (order.channel.contains("huawei")) {
                        purchaseRepository
                            .completeHuaweiOrder(
                                order.packageName,
                                order.sku,
                                order.purchaseToken,
                                order.orderId,
                                order.signature,
                                order.channel,
                            )
                            .map {
                                // Copies the channel onto the result so that observers of
                                // completeOrderResultSubject can tell which store the order came
                                // from.
                                it.extra = order.channel
                                Resource(it)
                            }
                            .onErrorReturn {
                                // Turns a failure into an Error item, so the outer stream does not
                                // terminate and later orders are still verified.
                                Resource<CompleteOrderResult>(
                                    ResourceState.Error(it.resolve().code, it.resolve().desc)
                                )
                            }
                    } else {
                        purchaseRepository
                            .completeOrder(
                                order.packageName,
                                order.sku,
                                order.purchaseToken,
                                order.orderId,
                                order.signature,
                            )
                            .map {
                                it.extra = order.channel
                                Resource(it)
                            }
                            .onErrorReturn {
                                // Same error mapping as the Huawei branch: the code and
                                // description come from resolve().
                                Resource<CompleteOrderResult>(
                                    ResourceState.Error(it.resolve().code, it.resolve().desc)
                                )
                            }
                    }
                }
                .doOnNext {
                    // completeOrderResultSubject is a BehaviorSubject, so a new subscriber sees
                    // the last verification result again.
                    completeOrderResultSubject.onNext(it)
                }
                .subscribe()
        )
    }

    /**
     * Fetches the server product for skuId on the given channel, then asks the store client for
     * that one SKU. The result is always a one-item list, or an Error item.
     */
    fun fetchProductInfo(
        paymentClient: IPaymentClient,
        channelCode: String,
        channelName: String,
    ) {
        disposables.add(
            purchaseRepository
                .getProductInfo(skuId, channelCode)
                .flatMapObservable { product ->
                    paymentClient.queryProductDetails(listOf(skuId))
                        .map { skuItems ->
                            val mapOfSku = skuItems.map { it.sku to it }.toMap()
                            val list = arrayListOf<ProductSkuItem>()
                            // The type is forced to FUELBAG whatever the server returned.
                            val product2 = product.copy(productType = PurchaseProduct.ProductType.FUELBAG)
                            // Null when the store returns no detail for skuId; the item is still
                            // emitted.
                            val skuDetail = mapOfSku[skuId]
                            list.add(ProductSkuItem(product2, skuDetail))
                            Resource<List<ProductSkuItem>>(list)
                        }
                }
                .onErrorReturn { error ->
                    Resource<List<ProductSkuItem>>(
                        ResourceState.Error(
                            error.resolve().code, error.resolve().desc
                        )
                    )
                }
                .doOnNext {
                    // Because onErrorReturn comes earlier in the chain, this also runs for the
                    // Error item, so channelSubject is updated on failure too.
                    productListSubject.onNext(it)
                    channelSubject.onNext(
                        Resource(
                            paymentClient.getProviderId() to channelName
                        )
                    )
                }
                .subscribe()
        )
    }

    /**
     * Null paymentType or countryCode is sent as an empty string, and count defaults to 1. Both
     * success and Error results reach orderSubject.
     */
    fun createOrder(
        productId: String,
        count: Int = 1,
        channel: String?,
        paymentType: String? = "",
        countryCode: String? = "",
        retainId: Int? = null,
    ) {
        disposables.add(
            purchaseRepository
                .createOrder(
                    productId,
                    channel,
                    count,
                    dialogSource,
                    paymentType ?: "",
                    countryCode ?: "",
                    null,
                    retainId,
                )
                .map { Resource(it) }
                .onErrorReturn {
                    Resource<PayOrder>(
                        ResourceState.Error(it.resolve().code, it.resolve().desc)
                    )
                }
                .doOnSuccess {
                    // An Error item is also a success value here, because onErrorReturn sits above
                    // this step.
                    orderSubject.onNext(it)
                }
                .subscribe()
        )
    }

    /**
     * Used for channels without a store client, so the SKU detail is always null.
     */
    fun fetchProductInfoByChannel(
        channel: String,
        channelName: String,
    ) {
        disposables.add(
            purchaseRepository
                .getProductInfo(skuId, channel)
                .map {
                    val list = arrayListOf<ProductSkuItem>()
                    list.add(
                        ProductSkuItem(
                            it.copy(productType = PurchaseProduct.ProductType.FUELBAG),
                            null
                        )
                    )
                    list as List<ProductSkuItem>
                }
                .map { Resource(it) }
                .doOnError {
                    // On failure, the Error state and the channel pair are both published,
                    // matching what the success path sends.
                    productListSubject.onNext(
                        Resource(
                            ResourceState.Error(it.resolve().code, it.resolve().desc)
                        )
                    )
                    channelSubject.onNext(
                        Resource(
                            channel to channelName
                        )
                    )
                }
                .doOnSuccess { productList ->
                    productListSubject.onNext(productList)
                    channelSubject.onNext(
                        Resource(
                            channel to channelName
                        )
                    )
                }
                .subscribe()
        )
    }

    /**
     * Routes by channel code on an io thread. If a store channel has no client in paymentClients,
     * nothing is emitted.
     */
    fun getProductList(channelCode: String, channelName: String) {
        Completable.fromAction {
            if (channelCode != "googleplay" && channelCode != "huawei") {
                fetchProductListByChannel(channelCode, channelName)
            } else {
                paymentClients[channelCode]?.run {
                    // Every connection-state emission starts a new fetch, so reconnects refetch
                    // and each fetch adds another subscription.
                    val subscribe = observeConnectionState()
                        .doOnNext {
                            if (!skuId.isBlank()) {
                                // A set skuId means fetching that single product; a blank one
                                // means fetching the whole list.
                                fetchProductInfo(this, channelCode, channelName)
                            } else {
                                fetchProductList(this, channelName)
                            }
                        }
                        .subscribe()
                    disposables.add(subscribe)
                }
            }
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /** A purchase the user cancelled leaves no local order behind to restore. */
    fun notifyChannel(sku: String, channel: String) {
        // The order is completed in the repository's local provider, keyed by sku and channel.
        purchaseRepository.coreStore.localProvider.completeLocalOrder(sku, channel)
    }

    /**
     * Waits for the client's connection state and then queries details for skuId alone. Nothing
     * here publishes to the subjects.
     */
    fun directPayFetchProducts(channelCode: String) {
        paymentClients[channelCode]?.run {
            val subscribe = observeConnectionState()
                .doOnNext {
                    queryProductDetails(listOf(skuId))
                }
                .subscribe()
            disposables.add(subscribe)
        }
    }

    /**
     * The second argument to getProductList is "app" when skuId is set and "dialog" when it is
     * blank.
     */
    private fun fetchProductList(paymentClient: IPaymentClient, channelName: String) {
        val disposable = purchaseRepository
            .getProductList(paymentClient.getProviderId(), if (!skuId.isBlank()) "app" else "dialog")
            .flatMapObservable { products ->
                if (payType == 4) {
                    paymentClient.queryProductDetails(listOf(skuId))
                        .map<List<ProductSkuItem>> { skuItems ->
                            val mapOfSku = skuItems.map { it.sku to it }.toMap()
                            // A single fuel bag product priced from the dialog's own arguments
                            val product = PurchaseProduct(
                                skuId,
                                (price.toFloat() * 100).toInt(),
                                currencyCode,
                                PurchaseProduct.ProductType.FUELBAG,
                            )
                            val list = arrayListOf<ProductSkuItem>()
                            list.add(ProductSkuItem(product, mapOfSku[skuId]))
                            list
                        }
                } else {
                    // Otherwise details are requested for every server product id, and the list is
                    // narrowed to skuId only when skuId is set.
                    paymentClient.queryProductDetails(products.map { it.id })
                        .map<List<ProductSkuItem>> { skuItems ->
                            val mapOfSku = skuItems.map { it.sku to it }.toMap()
                            products
                                .map { product ->
                                    ProductSkuItem(product, mapOfSku[product.id])
                                }
                                .filter {
                                    skuId.isBlank() || it.product.id == skuId
                                }
                        }
                }
            }
            .map { Resource(it) }
            .onErrorReturn { error ->
                Resource<List<ProductSkuItem>>(
                    ResourceState.Error(error.resolve().code, error.resolve().desc)
                )
            }
            .doOnNext {
                // An Error item also reaches this step, because onErrorReturn comes before it.
                productListSubject.onNext(it)
                channelSubject.onNext(
                    Resource(
                        paymentClient.getProviderId() to channelName
                    )
                )
            }
            .subscribe()
        // Stores this subscription before it is added to the shared disposables.
        productListDisposable = disposable as AtomicReference<*>
        disposables.add(disposable)
    }

    /**
     * Mirrors fetchProductList for channels without a store client, so every item's SKU detail is
     * null.
     */
    private fun fetchProductListByChannel(channel: String, channelName: String) {
        disposables.add(
            purchaseRepository
                .getProductList(channel, if (!skuId.isBlank()) "app" else "dialog")
                .map<List<ProductSkuItem>> { products ->
                    if (payType == 4) {
                        val product = PurchaseProduct(
                            skuId,
                            (price.toFloat() * 100).toInt(),
                            currencyCode,
                            PurchaseProduct.ProductType.FUELBAG,
                        )
                        val list = arrayListOf<ProductSkuItem>()
                        list.add(ProductSkuItem(product, null))
                        list
                    } else {
                        products
                            .map { ProductSkuItem(it, null) }
                            .filter {
                                skuId.isBlank() || it.product.id == skuId
                            }
                    }
                }
                .map { Resource(it) }
                .doOnError {
                    // Publishes the Error state and the channel pair, as the success path does.
                    productListSubject.onNext(
                        Resource(
                            ResourceState.Error(it.resolve().code, it.resolve().desc)
                        )
                    )
                    channelSubject.onNext(
                        Resource(
                            channel to channelName
                        )
                    )
                }
                .doOnSuccess {
                    productListSubject.onNext(it)
                    channelSubject.onNext(
                        Resource(
                            channel to channelName
                        )
                    )
                }
                .subscribe()
        )
    }

    /**
     * Publishes Loading first, then replaces any earlier in-flight channel request. The result is
     * handled on the main thread.
     */
    fun requestPaymentChannelsAndPayList() {
        productListSubject.onNext(Resource(ResourceState.Loading))
        paymentChannelsObserver?.let {
            disposables.remove(it)
        }
        val disposable = purchaseRepository
            .getPaymentChannelsPayList(
                when {
                    // The code is 1 or 2 only when exactly one platform is given; for example,
                    // ["googleplay","huawei"] yields 0.
                    platforms.size == 1 && platforms.contains("googleplay") -> 1
                    platforms.size == 1 && platforms.contains("huawei") -> 2
                    else -> 0
                },
                "dialog",
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { b ->
                val channels = b.channels
                // payType 4 replaces the server products with one product built from price and
                // currencyCode.
                val products = if (payType == 4) {
                    listOf(
                        PurchaseProduct(
                            skuId,
                            (price.toFloat() * 100).toInt(),
                            currencyCode,
                            PurchaseProduct.ProductType.FUELBAG,
                        )
                    )
                } else {
                    b.products.filter {
                        skuId.isBlank() || it.id == skuId
                    }
                }
                // With no channels at all, only Empty is published and payChannelsSubject does not
                // emit.
                if (channels.isNotEmpty()) {
                    payChannelsSubject.onNext(channels)
                    // A set skuId that matches no server product is fetched on its own through the
                    // first channel.
                    if (!skuId.isBlank() && products.isEmpty()) {
                        val channelCode = channels[0].channelCode
                        val channelName = channels[0].channelName
                        if (channelCode != "googleplay" && channelCode != "huawei") {
                            fetchProductInfoByChannel(channelCode, channelName)
                        } else {
                            paymentClients[channelCode]?.run {
                                val subscribe = observeConnectionState()
                                    .doOnNext {
                                        fetchProductInfo(this, channelCode, channelName)
                                    }
                                    .subscribe()
                                disposables.add(subscribe)
                            }
                        }
                    } else {
                        // When skuId is blank or matched, the first channel is the default one for
                        // showing products.
                        val channelCode = channels[0].channelCode
                        val channelName = channels[0].channelName
                        if (products.isNotEmpty()) {
                            if (channelCode != "googleplay" && channelCode != "huawei") {
                                // Non-store channels show the server products right away, with
                                // null SKU details.
                                productListSubject.onNext(
                                    Resource(products.map { ProductSkuItem(it, null) })
                                )
                                channelSubject.onNext(Resource(channelCode to channelName))
                            } else {
                                paymentClients[channelCode]?.run {
                                    val subscribe = observeConnectionState()
                                        .flatMap {
                                            // Each connection-state emission queries the store
                                            // again for all product ids.
                                            queryProductDetails(products.map { it.id })
                                                .map { skuItems ->
                                                    val mapOfSku = skuItems.associateBy { it.sku }
                                                    products.map { product ->
                                                        ProductSkuItem(product, mapOfSku[product.id])
                                                    }
                                                }
                                        }
                                        .map { list -> Resource(list) }
                                        .onErrorReturn {
                                            // An error ends the upstream, but it still reaches the
                                            // UI as an Error item with the channel pair.
                                            Resource<List<ProductSkuItem>>(
                                                ResourceState.Error(it.resolve().code, it.resolve().desc)
                                            )
                                        }
                                        .doOnNext {
                                            productListSubject.onNext(it)
                                            channelSubject.onNext(Resource(channelCode to channelName))
                                        }
                                        .subscribe()
                                    disposables.add(subscribe)
                                }
                            }
                        } else {
                            // Channels exist but there are no products to show, so Empty is
                            // published.
                            productListSubject.onNext(Resource(ResourceState.Empty))
                        }
                    }
                } else {
                    productListSubject.onNext(Resource(ResourceState.Empty))
                }
            }
            .doOnError {
                // Network or repository failures end in an Error state in place of Loading.
                productListSubject.onNext(
                    Resource(ResourceState.Error(it.resolve().code, it.resolve().desc))
                )
            }
            .subscribe()
        // The cast requires the subscription to be a ConsumerSingleObserver so that it can be
        // stored for the next call.
        paymentChannelsObserver = disposable as ConsumerSingleObserver<*>
        disposables.add(disposable)
    }

    /**
     * Every client queries its purchases each time its connection state emits.
     */
    fun restoreBills() {
        paymentClients.values.forEach { client ->
            val subscribe = client.observeConnectionState()
                .doOnNext {
                    client.queryPurchases()
                }
                .subscribe()
            disposables.add(subscribe)
        }
    }

    override fun onCleared() {
        // Disposing cancels every repository, store and connection subscription that was added to
        // disposables.
        disposables.dispose()
    }

    /**
     * Passes the same seven arguments through to the view model, so the provider can build it with
     * these dependencies.
     */
    class Factory(
        private val paymentClients: Map<String, IPaymentClient>,
        private val dialogSource: String?,
        private val platforms: List<String>,
        private val skuId: String,
        private val payType: Int,
        private val price: String,
        private val currencyCode: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only PaymentDialogViewModel or one of its supertypes is accepted; any other class
            // throws.
            if (modelClass.isAssignableFrom(PaymentDialogViewModel::class.java)) {
                return PaymentDialogViewModel(
                    paymentClients,
                    dialogSource,
                    platforms,
                    skuId,
                    payType,
                    price,
                    currencyCode,
                ) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }

    /** The view model's subscriptions, as the shared click dispatcher reaches them. */
    fun getDisposables() = disposables

    /** The error state's retry (DirectPaymentClickListener): channels and products are asked for again. */
    fun reload() = requestPaymentChannelsAndPayList()
}
