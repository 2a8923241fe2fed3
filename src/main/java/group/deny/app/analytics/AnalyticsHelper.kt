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

    /** A reader or book event with its properties. */
    @JvmStatic
    fun track(event: String, properties: JSONObject) {
        sensorsDataApi?.track(event, properties)
    }

    /** A reader setting the user changed (page animation, font, mode) and its new value. */
    @JvmStatic
    fun logEvent(name: String, value: String) = track("reader_setting", JSONObject().put("name", name).put("value", value))

    @JvmStatic
    fun trackBookView(bookId: String, sourcePage: String, sourceTag: String?, referrer: String?) =
        track("book_view", JSONObject().put("book_id", bookId).put("source_page", sourcePage).put("source_tag", sourceTag ?: "").put("referrer", referrer ?: ""))

    /** Adding a book to the library from [position]; [added] is false when it was there already. */
    @JvmStatic
    fun trackBookInLib(bookId: String, status: String, added: Boolean, position: String) =
        track("add_to_library", JSONObject().put("book_id", bookId).put("book_status", status).put("is_success", added).put("position", position))

    @JvmStatic
    fun trackChapterComment(bookId: String, chapterId: String) =
        track("chapter_comment_click", JSONObject().put("book_id", bookId).put("chapter_id", chapterId))

    @JvmStatic
    fun commentSuccess(type: String, bookId: String, chapterId: String, chapterCode: Int) =
        track("comment_success", JSONObject().put("type", type).put("book_id", bookId).put("chapter_id", chapterId).put("chapter_code", chapterCode))

    @JvmStatic
    fun voteLike(bookId: String) = track("vote_like", JSONObject().put("book_id", bookId))
}
