/*
 * Builds analytics events as JSON properties and hands them to the Sensors Data SDK. Every call
 * fetches the SDK through sensorsDataApi with a safe call, so when that lookup throws a
 * RuntimeException the event is dropped without error. Most typed methods send a fixed snake_case
 * event name with named properties. The vararg methods route through send, which uses the method's
 * own name as the event and numbered string properties. Several names exist in both forms, and the
 * overload the arguments pick decides which event goes out.
 */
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
            // Called on every access and not cached, so each event looks the SDK up again.
            SensorsDataAPI.sharedInstance()
        } catch (e: RuntimeException) {
            // Only RuntimeException is caught; a null here makes every caller below skip its track
            // call.
            null
        }

    /**
     * Same instance as sensorsDataApi, read through the same getter.
     */
    @JvmStatic
    val sensorsApi: SensorsDataAPI?
        get() = sensorsDataApi

    /** Events from here on belong to [userId]; a blank id is left to the SDK's anonymous id. */
    @JvmStatic
    fun setUserId(userId: String, context: Context) {
        // isNotBlank rejects whitespace too, so "  " leaves the SDK's current identity as it was.
        if (userId.isNotBlank()) sensorsDataApi?.login(userId)
    }

    /** An attribution link's parameters under [event]. */
    @JvmStatic
    fun logOneLink(event: String, params: Map<String, String>) {
        // JSONObject(params) copies each map entry as a string property, so the event carries
        // exactly the map's keys.
        sensorsDataApi?.track(event, JSONObject(params))
    }

    /** A deferred deep link that arrived from [source] (facebook, google) with its parameters. */
    @JvmStatic
    fun trackDeferredDeeplink(source: String, params: Map<String, String>) {
        // source is put after the copy, so a "source" key already in params is overwritten: params
        // {source=x, c=1} with source "google" send source google and c 1.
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
        // The price is widened to double for JSONObject.put(String, double), so 0.99f is sent as
        // about 0.9900000095; a NaN or infinite price makes put throw JSONException out to the
        // caller. A null eventId, eventType or source removes that key rather than sending null.
        sensorsDataApi?.track("purchase_click", JSONObject().put("coins", coins).put("price", price.toDouble()).put("bonus", bonus).put("product_id", productId).put("order_type", orderType).put("source_page", sourcePage).put("platform", platform).put("event_id", eventId).put("event_type", eventType).put("source", source))
    }

    /** A purchase finished, or failed with [failReason]. */
    @JvmStatic
    fun trackPurchaseResult(coins: Int, price: Float, bonus: Int, productId: String, success: Boolean, platform: String, orderType: String, sourcePage: String, failReason: String?) {
        // success goes under is_success; a null failReason leaves fail_reason out, as on a
        // success.
        sensorsDataApi?.track("purchase_result", JSONObject().put("coins", coins).put("price", price.toDouble()).put("bonus", bonus).put("product_id", productId).put("is_success", success).put("platform", platform).put("order_type", orderType).put("source_page", sourcePage).put("fail_reason", failReason))
    }

    /** A restored or retained purchase finished, or failed with [failReason]. */
    @JvmStatic
    fun trackPurchaseResult(success: Boolean, failReason: String?) {
        // This overload sends restore_purchase_result, not purchase_result, with only these two
        // properties.
        sensorsDataApi?.track("restore_purchase_result", JSONObject().put("is_success", success).put("fail_reason", failReason))
    }

    @JvmStatic
    fun trackPaymentDialogShow(sourcePage: String, source: String?, eventId: String?, eventType: String?) {
        // A null source, eventId or eventType drops its key, so a plain show carries only
        // source_page.
        sensorsDataApi?.track("view_purchase", JSONObject().put("source_page", sourcePage).put("source", source).put("event_id", eventId).put("event_type", eventType))
    }

    @JvmStatic
    fun trackBannerClick(id: String, type: String, title: String, position: String) {
        sensorsDataApi?.track("banner_click", JSONObject().put("banner_id", id).put("banner_type", type).put("title", title).put("position", position))
    }

    @JvmStatic
    fun trackBookClick(position: Int, indexInList: Int, recId: String, pagePvId: String, bookId: String) {
        // pagePvId is sent under the key page.
        sensorsDataApi?.track("book_click", JSONObject().put("position", position).put("index_in_list", indexInList).put("rec_id", recId).put("page", pagePvId).put("book_id", bookId))
    }

    @JvmStatic
    fun trackRecommendShow(recommendId: String, type: String, page: String, eventId: String, groupId: String) {
        sensorsDataApi?.track("recommend_show", JSONObject().put("recommend_id", recommendId).put("type", type).put("page", page).put("event_id", eventId).put("group_id", groupId))
    }

    @JvmStatic
    fun trackRecommendClick(recommendId: String, type: String, page: String, eventId: String, groupId: String) {
        // Same five properties as trackRecommendShow; only the event name differs.
        sensorsDataApi?.track("recommend_click", JSONObject().put("recommend_id", recommendId).put("type", type).put("page", page).put("event_id", eventId).put("group_id", groupId))
    }

    @JvmStatic
    fun trackAddToLibrary(bookId: String, status: String, success: Boolean, source: String) {
        // The typed form: a call with exactly these four types lands here and sends
        // add_to_library, not the vararg trackAddToLibrary below.
        sensorsDataApi?.track("add_to_library", JSONObject().put("book_id", bookId).put("status", status).put("is_success", success).put("source", source))
    }

    @JvmStatic
    fun trackCommentSuccess(bookId: String, source: String?) {
        sensorsDataApi?.track("comment_success", JSONObject().put("book_id", bookId).put("source", source))
    }
    /** An event the screens report, its arguments in order as arg0, arg1, ... */
    @JvmStatic
    fun send(event: String, args: Array<out Any?>) {
        // Properties are keyed by position, so the receiving side depends on argument order, not
        // on names.
        val properties = JSONObject()
        // Each value becomes its toString text and a null removes its key; args (5, null, "a")
        // give {arg0:"5", arg2:"a"} with no arg1.
        args.forEachIndexed { i, value -> properties.put("arg$i", value?.toString()) }
        // An empty args array still sends the event, with no properties.
        sensorsDataApi?.track(event, properties)
    }

    /**
     * Each vararg method below sends an event named exactly after itself through send.
     */
    @JvmStatic
    fun actionClick(vararg args: Any?) = send("actionClick", args)

    @JvmStatic
    fun actionExposure(vararg args: Any?) = send("actionExposure", args)

    @JvmStatic
    fun commentSuccess(vararg args: Any?) = send("commentSuccess", args)

    @JvmStatic
    fun identifyUser(vararg args: Any?) = send("identifyUser", args)

    @JvmStatic
    fun logActionClick(vararg args: Any?) = send("logActionClick", args)

    @JvmStatic
    fun logBannerClick(vararg args: Any?) = send("logBannerClick", args)

    @JvmStatic
    fun logBannerEvent(vararg args: Any?) = send("logBannerEvent", args)

    @JvmStatic
    fun logBannerItemClick(vararg args: Any?) = send("logBannerItemClick", args)

    @JvmStatic
    fun logBookAction(vararg args: Any?) = send("logBookAction", args)

    @JvmStatic
    fun logBookClick(vararg args: Any?) = send("logBookClick", args)

    @JvmStatic
    fun logBookStatus(vararg args: Any?) = send("logBookStatus", args)

    @JvmStatic
    fun logCommentSubmitted(vararg args: Any?) = send("logCommentSubmitted", args)

    @JvmStatic
    fun logDialogClick(vararg args: Any?) = send("logDialogClick", args)

    @JvmStatic
    fun logDialogShow(vararg args: Any?) = send("logDialogShow", args)

    @JvmStatic
    fun logEvent(vararg args: Any?) = send("logEvent", args)

    @JvmStatic
    fun logLogin(vararg args: Any?) = send("logLogin", args)

    @JvmStatic
    fun logLoginAttempt(vararg args: Any?) = send("logLoginAttempt", args)

    @JvmStatic
    fun logOperationClick(vararg args: Any?) = send("logOperationClick", args)

    @JvmStatic
    fun logPageView(vararg args: Any?) = send("logPageView", args)

    @JvmStatic
    fun logPaymentResult(vararg args: Any?) = send("logPaymentResult", args)

    @JvmStatic
    fun logProductSelected(vararg args: Any?) = send("logProductSelected", args)

    @JvmStatic
    fun logPurchase(vararg args: Any?) = send("logPurchase", args)

    @JvmStatic
    fun logRecommend(vararg args: Any?) = send("logRecommend", args)

    @JvmStatic
    fun logRecommendBookClick(vararg args: Any?) = send("logRecommendBookClick", args)

    @JvmStatic
    fun logRegistration(vararg args: Any?) = send("logRegistration", args)

    @JvmStatic
    fun logRestoreResult(vararg args: Any?) = send("logRestoreResult", args)

    @JvmStatic
    fun pageVisit(vararg args: Any?) = send("pageVisit", args)

    @JvmStatic
    fun recommendBookClick(vararg args: Any?) = send("recommendBookClick", args)

    @JvmStatic
    fun reportActionClick(vararg args: Any?) = send("reportActionClick", args)

    @JvmStatic
    fun reportActionShow(vararg args: Any?) = send("reportActionShow", args)

    @JvmStatic
    fun reportBookClick(vararg args: Any?) = send("reportBookClick", args)

    @JvmStatic
    fun sensorsDataTrack(vararg args: Any?) = send("sensorsDataTrack", args)

    @JvmStatic
    fun track(vararg args: Any?) = send("track", args)

    @JvmStatic
    fun trackActionClick(vararg args: Any?) = send("trackActionClick", args)

    @JvmStatic
    fun trackAddToBookshelf(vararg args: Any?) = send("trackAddToBookshelf", args)

    /**
     * Shares its name with the typed trackAddToLibrary; Java and Kotlin both prefer the non-vararg
     * overload when the arguments fit it, so only other argument lists reach this one.
     */
    @JvmStatic
    fun trackAddToLibrary(vararg args: Any?) = send("trackAddToLibrary", args)

    @JvmStatic
    fun trackBannerClick(vararg args: Any?) = send("trackBannerClick", args)

    @JvmStatic
    fun trackBookClick(vararg args: Any?) = send("trackBookClick", args)

    @JvmStatic
    fun trackBookInLib(vararg args: Any?) = send("trackBookInLib", args)

    @JvmStatic
    fun trackBookView(vararg args: Any?) = send("trackBookView", args)

    @JvmStatic
    fun trackChapterComment(vararg args: Any?) = send("trackChapterComment", args)

    @JvmStatic
    fun trackCommentSuccess(vararg args: Any?) = send("trackCommentSuccess", args)

    @JvmStatic
    fun trackDialogClick(vararg args: Any?) = send("trackDialogClick", args)

    @JvmStatic
    fun trackEvent(vararg args: Any?) = send("trackEvent", args)

    @JvmStatic
    fun trackLogin(vararg args: Any?) = send("trackLogin", args)

    @JvmStatic
    fun trackPaymentDialogShow(vararg args: Any?) = send("trackPaymentDialogShow", args)

    @JvmStatic
    fun trackProductPurchase(vararg args: Any?) = send("trackProductPurchase", args)

    /**
     * Reached only when the arguments don't fit the ten-parameter typed trackPurchaseClick; then
     * the event is trackPurchaseClick with arg properties instead of purchase_click.
     */
    @JvmStatic
    fun trackPurchaseClick(vararg args: Any?) = send("trackPurchaseClick", args)

    /**
     * Competes with two typed overloads: two arguments (Boolean, String?) pick the restore event,
     * the nine typed ones pick purchase_result, and anything else lands here.
     */
    @JvmStatic
    fun trackPurchaseResult(vararg args: Any?) = send("trackPurchaseResult", args)

    @JvmStatic
    fun trackRecommendClick(vararg args: Any?) = send("trackRecommendClick", args)

    @JvmStatic
    fun trackRecommendShow(vararg args: Any?) = send("trackRecommendShow", args)

    @JvmStatic
    fun trackRetainPurchaseResult(vararg args: Any?) = send("trackRetainPurchaseResult", args)

    /**
     * Like every vararg method here, a call with no arguments still sends voteLike, with an empty
     * property set.
     */
    @JvmStatic
    fun voteLike(vararg args: Any?) = send("voteLike", args)
}
