package group.deny.platform_google.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import group.deny.platform_api.payment.model.ProductItem
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Asks Google Play for the details of [skuList] (type 0: one-time products, otherwise
 * subscriptions), keeps each in the payment's skuDetailsMap so that a purchase flow can start, and
 * emits them as ProductItems. A failed query emits an empty list.
 */
class ProductDetailsSource(
    private val skuList: List<String>,
    private val payment: GooglePlayPayment,
    private val type: Int,
) : ObservableOnSubscribe<List<ProductItem>> {

    override fun subscribe(emitter: ObservableEmitter<List<ProductItem>>) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(if (type == 0) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS)
            .build()
        payment.billingClient.querySkuDetailsAsync(params) { result, details ->
            val items = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                details.orEmpty().map {
                    payment.skuDetailsMap[it.sku] = it
                    ProductItem(it.sku, it.price, it.priceCurrencyCode, it.priceAmountMicros)
                }
            } else {
                emptyList()
            }
            emitter.onNext(items)
            emitter.onComplete()
        }
    }
}
