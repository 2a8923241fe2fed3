package group.deny.app.analytics

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * The app's analytics events, sent through the Sensors Data SDK (which stays disabled and sends
 * nothing until it is started with a server). The members here are those the start path calls.
 */
object AnalyticsHelper {
    /** The SDK instance, or null when the SDK can't be had. */
    @JvmStatic
    val sensorsDataApi: SensorsDataAPI?
        get() = try {
            SensorsDataAPI.sharedInstance()
        } catch (e: RuntimeException) {
            null
        }

    @JvmStatic
    val sensorsApi: SensorsDataAPI?
        get() = sensorsDataApi

    /** Events from here on belong to [userId]; a blank id is left to the SDK's anonymous id. */
    @JvmStatic
    fun setUserId(userId: String, context: Context) {
        if (userId.isNotBlank()) sensorsDataApi?.login(userId)
    }

    /** An attribution link's parameters under [event]. */
    @JvmStatic
    fun logOneLink(event: String, params: Map<String, String>) {
        sensorsDataApi?.track(event, JSONObject(params))
    }

    /** A deferred deep link that arrived from [source] (facebook, google) with its parameters. */
    @JvmStatic
    fun trackDeferredDeeplink(source: String, params: Map<String, String>) {
        sensorsDataApi?.track("deferred_deeplink", JSONObject(params).put("source", source))
    }

    @JvmStatic
    fun trackSplashShow(url: String) {
        sensorsDataApi?.track("splash_show", JSONObject().put("url", url))
    }

    @JvmStatic
    fun trackSplashClick(url: String) {
        sensorsDataApi?.track("splash_click", JSONObject().put("url", url))
    }

    /** A product tapped for purchase: its coins, bonus, price (in units) and id, and where the tap came from. */
    @JvmStatic
    fun trackPurchaseClick(coins: Int, price: Float, bonus: Int, productId: String, orderType: String, sourcePage: String, platform: String, eventId: String?, eventType: String?, source: String?) {
        sensorsDataApi?.track("purchase_click", JSONObject().put("coins", coins).put("price", price.toDouble()).put("bonus", bonus).put("product_id", productId).put("order_type", orderType).put("source_page", sourcePage).put("platform", platform).put("event_id", eventId).put("event_type", eventType).put("source", source))
    }

    /** A purchase finished, or failed with [failReason]. */
    @JvmStatic
    fun trackPurchaseResult(coins: Int, price: Float, bonus: Int, productId: String, success: Boolean, platform: String, orderType: String, sourcePage: String, failReason: String?) {
        sensorsDataApi?.track("purchase_result", JSONObject().put("coins", coins).put("price", price.toDouble()).put("bonus", bonus).put("product_id", productId).put("is_success", success).put("platform", platform).put("order_type", orderType).put("source_page", sourcePage).put("fail_reason", failReason))
    }

    /** A restored or retained purchase finished, or failed with [failReason]. */
    @JvmStatic
    fun trackPurchaseResult(success: Boolean, failReason: String?) {
        sensorsDataApi?.track("restore_purchase_result", JSONObject().put("is_success", success).put("fail_reason", failReason))
    }

    @JvmStatic
    fun trackPaymentDialogShow(sourcePage: String, source: String?, eventId: String?, eventType: String?) {
        sensorsDataApi?.track("view_purchase", JSONObject().put("source_page", sourcePage).put("source", source).put("event_id", eventId).put("event_type", eventType))
    }

    @JvmStatic
    fun trackBannerClick(id: String, type: String, title: String, position: String) {
        sensorsDataApi?.track("banner_click", JSONObject().put("banner_id", id).put("banner_type", type).put("title", title).put("position", position))
    }

    @JvmStatic
    fun trackBookClick(position: Int, indexInList: Int, recId: String, pagePvId: String, bookId: String) {
        sensorsDataApi?.track("book_click", JSONObject().put("position", position).put("index_in_list", indexInList).put("rec_id", recId).put("page", pagePvId).put("book_id", bookId))
    }

    @JvmStatic
    fun trackRecommendShow(recommendId: String, type: String, page: String, eventId: String, groupId: String) {
        sensorsDataApi?.track("recommend_show", JSONObject().put("recommend_id", recommendId).put("type", type).put("page", page).put("event_id", eventId).put("group_id", groupId))
    }

    @JvmStatic
    fun trackRecommendClick(recommendId: String, type: String, page: String, eventId: String, groupId: String) {
        sensorsDataApi?.track("recommend_click", JSONObject().put("recommend_id", recommendId).put("type", type).put("page", page).put("event_id", eventId).put("group_id", groupId))
    }

    @JvmStatic
    fun trackAddToLibrary(bookId: String, status: String, success: Boolean, source: String) {
        sensorsDataApi?.track("add_to_library", JSONObject().put("book_id", bookId).put("status", status).put("is_success", success).put("source", source))
    }

    @JvmStatic
    fun trackCommentSuccess(bookId: String, source: String?) {
        sensorsDataApi?.track("comment_success", JSONObject().put("book_id", bookId).put("source", source))
    }
}
