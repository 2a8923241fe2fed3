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
}
