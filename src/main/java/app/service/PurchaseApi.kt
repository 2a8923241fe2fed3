package app.service

import app.model.PaymentResult
import io.reactivex.Single

interface PurchaseApi {
    fun createOrder(channel: String, action: String, version: String, contentType: String, nickname: String): Single<PaymentResult>

    /**
     * Takes the same five arguments as createOrder, in the same order, plus shareImage.
     */
    fun createGiftOrder(
        channel: String,
        action: String,
        version: String,
        contentType: String,
        nickname: String,
        shareImage: String
    ): Single<PaymentResult>

    /**
     * Returns the String directly rather than through a Single.
     */
    fun buildSignature(body: String, input: String): String

    /** Verifies a Google Play purchase with the server and completes its order. */
    fun completeOrder(packageName: String, sku: String, purchaseToken: String, signature: String?, sign: String?): Single<PaymentResult>

    /** Verifies a Huawei purchase with the server and completes its order. */
    fun completeHuaweiOrder(
        packageName: String,
        sku: String,
        purchaseToken: String,
        signature: String?,
        sign: String?,
        huaweiChannel: String?
    ): Single<PaymentResult>
}
