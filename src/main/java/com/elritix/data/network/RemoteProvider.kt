/*
 * Wraps the ApiService created by ServiceFactory in calls that shape request parameters and
 * responses for the rest of the app. Most methods pass their arguments straight through. Others
 * build form maps, choose a currency, keep only a response's data field, or rebuild a model.
 * setToken writes a Bearer value onto the factory's auth interceptor.
 */
package com.elritix.data.network

import com.elritix.common.network.ServiceFactory
import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.request.BookBatchModel
import db.PrivacyManager
import io.reactivex.Single

class RemoteProvider(
    private val serviceFactory: ServiceFactory,
) {
    @JvmField val api = serviceFactory.createService(ApiService::class.java)

    /**
     * Sends the fixed value 1 between bookId and secondId, in front of the size and folder name.
     */
    fun requestFolder(bookId: Int, secondId: Int, width: Float, height: Float, folderName: String) =
        api.saveBookshelfOld(
            bookId,
            1,
            secondId,
            width,
            height,
            folderName
        )

    /**
     * Currency follows the channel: "alipay" or "weixin" give CNY, and any other channel gives
     * USD. For example, channel "weixin" sends currency CNY. Only the response's data field is
     * returned.
     */
    fun getProductList(channel: String, source: String) =
        api.getPurchaseList(
            mapOf(
                "channel_code" to channel,
                "currency" to if (channel == "alipay" || channel == "weixin") "CNY" else "USD",
                "source" to source
            )
        ).map { it.data }

    /**
     * A null token is interpolated as the text "null", which produces "Bearer null".
     */
    fun setToken(token: String?) {
        serviceFactory.authInterceptor().token = "Bearer $token"
    }

    fun getBalance() = api.getSurplusBalance()

    fun getUserVipOwner() = api.getVipDetail()

    fun getBookBatch(bookIds: IntArray) =
        api.batchBooks(BookBatchModel(bookIds, true))

    fun getRecommend(type: String, page: Int, range: Int?): Single<RecommendModel> =
        api.getRecommend(type, page, range)

    /**
     * Five keys are always sent. A null orderId is sent as an empty string, and section is sent as
     * decimal text, so 3 becomes "3".
     */
    fun completeHuaWeiOrder(
        packageName: String,
        productId: String,
        purchaseToken: String,
        orderId: String?,
        section: Int,
        bookId: String?,
        channelCode: String?,
    ): Single<PaymentResultModel> = api.rechargeHuawei(
        mutableMapOf(
            "package_name" to packageName,
            "product_id" to productId,
            "purchase_token" to purchaseToken,
            "order_id" to (orderId ?: ""),
            "section" to section.toString()
        ).apply {
            // These keys are added only when their values are non-null, so missing values are left
            // out rather than sent empty.
            if (channelCode != null) put("channel_code", channelCode)
            if (bookId != null) put("book_id", bookId)
        }
    ).map {
        // Copies purchaseToken and productId into the result next to the server's code, message
        // and data, so callers can match the reply to its purchase.
        PaymentResultModel(it.code, it.message, it.data, purchaseToken, productId)
    }

    /**
     * Builds the same form as completeHuaWeiOrder but never adds a channel_code key.
     */
    fun completeGooglePlayOrder(
        packageName: String,
        productId: String,
        purchaseToken: String,
        orderId: String?,
        section: Int,
        bookId: String?,
    ): Single<PaymentResultModel> = api.purchaseByGoogle(
        mutableMapOf(
            "package_name" to packageName,
            "product_id" to productId,
            "purchase_token" to purchaseToken,
            "order_id" to (orderId ?: ""),
            "section" to section.toString()
        ).apply {
            if (bookId != null) put("book_id", bookId)
        }
    ).map {
        PaymentResultModel(it.code, it.message, it.data, purchaseToken, productId)
    }

    fun getDedicatedCouponInfo(id: Int) =
        api.getDedicatedCouponInfo(id).map { it.data }

    fun getLasePageBookInfo(id: Int) =
        api.getLastPageBookInfo(id).map { it.data }

    /**
     * autoBuy is sent as 1 or 0. In each response only the chapter title is run through
     * PrivacyManager.decrypt, keyed by bookId and the chapter's index, then read as UTF-8. The
     * rest of the model is copied unchanged.
     */
    fun getChapterNew(
        bookId: Int,
        chapterId: Int,
        autoBuy: Boolean,
    ) = api.getChapterDetail(bookId, chapterId, if (autoBuy) 1 else 0)
        .map {
            // The chapter text arrives encoded; replace it with the decoded UTF-8 text.
            it.copy(
                chapter = it.chapter.copy(
                    title = String(
                        PrivacyManager.decrypt(
                            bookId,
                            it.chapter.index,
                            it.chapter.title
                        ),
                        Charsets.UTF_8
                    )
                )
            )
        }
}
