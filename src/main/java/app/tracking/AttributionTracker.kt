package app.tracking

import android.content.Context
import com.appsflyer.AppsFlyerLib
import java.util.UUID

/**
 * Install attribution: the channel and media source the install came from (read from the
 * "channel" preferences at start), the app version, a per-install id, and attribution events
 * sent through AppsFlyer.
 */
object AttributionTracker {
    var channel: String = "1"
    var mediaSource: String? = ""
    var version: String? = null

    /** A random id made on the first call and kept in the "channel" preferences afterwards. */
    fun getInstallId(context: Context): String {
        val prefs = context.getSharedPreferences("channel", Context.MODE_PRIVATE)
        prefs.getString("install_id", null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString("install_id", id).apply()
        return id
    }

    fun trackEvent(context: Context, eventId: String, pid: String) {
        val values = mapOf<String, Any>(
            "pid" to pid,
            "channel" to channel,
            "media_source" to (mediaSource ?: "")
        )
        AppsFlyerLib.getInstance().logEvent(context, eventId, values)
    }
}
