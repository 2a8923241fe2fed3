/*
 * Implements PurchaseApi and groups purchase work: product and channel queries, order creation,
 * order completion and a few cached values. Remote calls go through coreStore.remoteProvider, pass
 * ExceptionTransform.single() and are then mapped from network models to app models, mostly via
 * ModelMapper. Order work also writes to coreStore.localProvider. createOrder inserts a LocalOrder
 * when the server answers, and the completion paths mark an order completed by sku and channel.
 * Plain values such as the retain request time and the top-up amount live in coreStore.cache. All
 * state sits in coreStore, and the class itself holds none.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.RetainPaymentModel
import com.elritix.data.transform.RefreshBalanceSingleTransformer
import com.elritix.domain.model.PurchaseProduct
import entity.LocalOrder
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.mapper.ModelMapper
import app.model.ChannelsAndProducts
import app.model.PaymentOrder
import app.model.PaymentResult
import app.model.RetainChargeInfo
import app.model.RetainPayment
import app.service.PurchaseApi

/**
 * coreStore is a public JVM field, so the callback classes in this package reach its local
 * provider and cache through the repository.
 */
class PurchaseDataRepository(@JvmField val coreStore: CoreStore) :
    PurchaseApi {


    companion object {
        /**
         * 30 minutes is 1,800,000 ms and 10 seconds is 10,000 ms. Both are computed once, when the
         * companion is initialised.
         */
        private val PAYMENT_CHANNEL_CACHE_TIME = TimeUnit.MINUTES.toMillis(30)
        private val PURCHASE_TOP_UP_CACHE_TIME = TimeUnit.SECONDS.toMillis(10)
    }

    /**
     * Each product in the server list is mapped through toPurchaseProduct, so an empty list from
     * the server gives an empty list.
     */
    fun getProductList(
        channel: String,
        source: String
    ): Single<List<PurchaseProduct>> {
        return coreStore.remoteProvider.getProductList(channel, source)
            .compose(ExceptionTransform.single())
            .map { list -> list.map { with(ModelMapper) { it.toPurchaseProduct() } } }
    }

    /**
     * The cache key includes the current balance, so a balance change makes the lookup read a
     * different key. If getBalance() yields 120 and source is mine, the key is
     * mine_top_up_value_120_mine, and a missing key gives 0.
     */
    fun getTopUpValue(source: String): Flowable<Int> {
        return RxStore.createFlowable("purchase_up_to_$source") {
            coreStore.cache.getInt(
                "mine_top_up_value_${coreStore.getBalance()}_$source",
                0
            )
        }
    }

    override fun completeOrder(
        packageName: String,
        sku: String,
        purchaseToken: String,
        signature: String?,
        sign: String?
    ): Single<PaymentResult> {
        // Single.defer builds a new PurchaseVerifyCallable on each subscription, so every
        // subscribe repeats the work. The local order is marked completed before mapping, and the
        // whole chain is subscribed on the io scheduler.
        return Single.defer(PurchaseVerifyCallable(this, packageName, sku, purchaseToken, signature, sign))
            .doOnSuccess { coreStore.localProvider.completeLocalOrder(sku, "googleplay") }
            .compose(ExceptionTransform.single())
            .compose(RefreshBalanceSingleTransformer<PaymentResultModel>(coreStore))
            .map { it: PaymentResultModel ->
     val result: PaymentResult = with(ModelMapper) { it.toPaymentResult() }
    result
     }
            .subscribeOn(Schedulers.io())
    }

    override fun completeHuaweiOrder(
        packageName: String,
        sku: String,
        purchaseToken: String,
        signature: String?,
        sign: String?,
        huaweiChannel: String?
    ): Single<PaymentResult> {
        // Unlike completeOrder, this has no subscribeOn, so the caller picks the scheduler. On
        // success it asks coreStore for a balance refresh, then completes the local order under
        // huaweiChannel, or under huawei when that is null.
        return Single.defer(
            PurchaseConsumeCallable(
                this,
                packageName,
                sku,
                purchaseToken,
                signature,
                sign,
                huaweiChannel
            )
        )
            .doOnSuccess {
                coreStore.notifyBalanceRefresh()
                coreStore.localProvider.completeLocalOrder(sku, huaweiChannel ?: "huawei")
            }
            .compose(ExceptionTransform.single())
            .map { it: PaymentResultModel ->
     val result: PaymentResult = with(ModelMapper) { it.toPaymentResult() }
    result
     }
    }


    /** PurchaseApi's first name for completeOrder. */
    override fun createOrder(channel: String, action: String, version: String, contentType: String, nickname: String): Single<PaymentResult> =
        completeOrder(channel, action, version, contentType, nickname)

    /** PurchaseApi's first name for completeHuaweiOrder. */
    override fun createGiftOrder(channel: String, action: String, version: String, contentType: String, nickname: String, shareImage: String): Single<PaymentResult> =
        completeHuaweiOrder(channel, action, version, contentType, nickname, shareImage)

    /**
     * Looks up a stored signature for the sku and channel and returns an empty string when none is
     * found, so callers never get null.
     */
    override fun buildSignature(skuId: String, channel: String): String {
        return coreStore.localProvider
            .getSignature(
                skuId,
                channel,
                System.currentTimeMillis() - 24 * 60 * 60
            ) ?: ""
    }

    /**
     * Sends skuId and channel as the product_id and channel_code parameters and maps the single
     * answer to a PurchaseProduct.
     */
    fun getProductInfo(skuId: String, channel: String): Single<PurchaseProduct> {
        return coreStore.remoteProvider.api.getPurchaseProductInfo(
            mapOf(
                "product_id" to skuId,
                "channel_code" to channel
            )
        )
            .compose(ExceptionTransform.single())
            .map { it: PurchaseProductModel ->
     val product: PurchaseProduct = with(ModelMapper) { it.toPurchaseProduct() }
    product
     }
    }

    /**
     * Reads all stored local orders synchronously, and an empty store gives an empty list.
     * paymentProcess is left empty, and the purchase token is set on note after construction.
     */
    fun getLocalOrders(): List<PaymentOrder> {
        return coreStore.localProvider.getAllLocalOrders().map { local ->
            PaymentOrder(
                local.orderId,
                local.skuId,
                local.goodId,
                local.goodType,
                local.price,
                local.createTime,
                local.status,
                local.remark,
                local.expireTime,
                local.channel,
                ""
            ).apply {
                this.note = local.purchaseToken
            }
        }
    }

    fun saveLocalOrder(skuId: String, purchaseToken: String, channel: String, orderId: String?) {
        coreStore.localProvider.saveLocalOrder(skuId, purchaseToken, channel, orderId)
    }

    /**
     * A null nodeId or paymentProcess is sent as an empty string, and the section comes from the
     * cache. The doOnSuccess block runs only for a server answer, so a LocalOrder is stored only
     * for orders the server returned. That LocalOrder takes the orderType argument rather than a
     * value from the response.
     */
    fun createOrder(
        skuId: String,
        nodeId: String?,
        orderType: Int,
        paymentProcess: String?,
        paymentType: String,
        countryCode: String,
        activityId: Int?,
        couponId: Int?
    ): Single<PaymentOrder> {
        return coreStore.remoteProvider.api.createOrder(
            skuId,
            nodeId ?: "",
            orderType,
            paymentProcess ?: "",
            coreStore.cache.getSection(),
            paymentType,
            countryCode,
            activityId,
            couponId
        )
            .doOnSuccess {
                coreStore.localProvider.insertLocalOrder(
                    LocalOrder(
                        it.skuId, it.orderId, it.goodId, it.goodType, it.price,
                        it.createTime, it.status, it.remark, it.expireTime, it.channel,
                        orderType
                    )
                )
                coreStore.cache.putString(
                    "last_payment_order_id",
                    skuId
                )
            }
            .compose(ExceptionTransform.single())
            .map { it: PaymentOrderModel ->
                PaymentOrder(
                    it.orderId,
                    it.skuId,
                    it.goodId,
                    it.goodType,
                    it.price,
                    it.createTime,
                    it.status,
                    it.remark,
                    it.expireTime,
                    it.channel,
                    it.paymentProcess
                )
            }
    }

    /**
     * notInChannel is sent as text, so 3 becomes "3". Channels and products are mapped separately,
     * and is_first_pay is copied as is.
     */
    fun getPaymentChannelsPayList(
        notInChannel: Int,
        source: String
    ): Single<ChannelsAndProducts> {
        return coreStore.remoteProvider.api.getChannelPayList(
            mapOf("not_in_channel" to notInChannel.toString(), "source" to source)
        )
            .compose(ExceptionTransform.single())
            .map {
                ChannelsAndProducts(
                    it.channels.map { channel -> with(ModelMapper) { channel.toPaymentChannel() } },
                    it.products.map { product -> with(ModelMapper) { product.toPurchaseProduct() } },
                    it.is_first_pay
                )
            }
    }

    /**
     * A null retainChargeInfo stays null in the result. Otherwise its twelve fields are copied by
     * position into RetainChargeInfo.
     */
    fun getPaymentRetain(): Single<RetainPayment> {
        return coreStore.remoteProvider.api.getRetainPayment()
            .compose(ExceptionTransform.single())
            .map { it: RetainPaymentModel ->
                RetainPayment(
                    it.retainChargeInfo?.let { info ->
                        RetainChargeInfo(
                            info.badgeColor, info.badgeText, info.coinNum, info.id, info.name, info.originalPrice,
                            info.premium, info.premiumNum, info.priceValue, info.prize, info.currencyCode, info.retainId
                        )
                    },
                    it.content,
                    it.isShow,
                    it.title
                )
            }
    }

    /** When retain info was last shown (ms); RetainViewModel asks for it at most once a day. */
    fun getLastRetainRequestTime(): Long = coreStore.cache.getLong("last_retain_request_time")

    /**
     * Writes the same key that getLastRetainRequestTime reads, so the next read returns the value
     * passed here.
     */
    fun setLastRetainRequestTime(time: Long) = coreStore.cache.putLong("last_retain_request_time", time)
}
