/*
 * Receives AppsFlyer attribution callbacks and routes deep-link data into the application. On
 * conversion data, a deferred link under "af_ddl" is URL-decoded and handed to handleOneLinkUrl. A
 * non-organic first launch also resolves a media source, syncs it as a user event, tracks event
 * "12000" and reports any deep_link_value with that source attached. App-open attribution handles
 * only "af_ddl", and both failure callbacks do nothing.
 */
package app.framework.common

import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import java.net.URLDecoder
import app.tracking.AttributionTracker

class DeepLinkConversionListener(@JvmField val application: MatrixApplication) :
    AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        conversionData.toString()
        conversionData?.let {
            conversionData["af_ddl"]?.let {
                // The value is cast to String, so a non-String "af_ddl" throws here and the rest
                // of the callback is skipped.
                val encodeString = URLDecoder.decode(it as String, "UTF-8")
                application.handleOneLinkUrl(encodeString, "", false)
                val installSource =
                    conversionData["is_first_launch"]?.toString() ?: ""
                // The flag is compared through toString, so a Boolean true and the text "true"
                // both match, and a missing key gives "" and no sync.
                if (installSource == "true") {
                    MatrixApplication.syncUserEvent(
                        application,
                        "tiktok"
                    )
                }

            }
            val isFirstAppsFlyerLaunch = conversionData["is_first_launch"]?.toString() ?: ""
            // True only when both hold; a repeat launch that is still "Non-organic" gives false,
            // so no source is synced or tracked.
            val isMediaSource =
                isFirstAppsFlyerLaunch == "true" && conversionData["af_status"] == "Non-organic"
            var source = ""
            // isMediaSource already requires af_status to be "Non-organic", so this test passes
            // exactly when isMediaSource does; otherwise source stays "".
            if (conversionData["af_status"] != null && conversionData["af_status"] == "Non-organic" && isMediaSource) {
                // Fall back to "af" when no usable media source is reported
                source = if (conversionData["media_source"] != null && conversionData["media_source"] is String) {
                    conversionData["media_source"] as String
                } else {
                    "af"
                }
            }

            if (isMediaSource) {
                MatrixApplication.syncUserEvent(application, source)
                AttributionTracker.trackEvent(application.applicationContext, "12000", source)

                conversionData["deep_link_value"]?.let {
                    val encodeString = URLDecoder.decode(it as String, "UTF-8")
                    // The source is appended as a query parameter, so with source "af" a link
                    // ending "?a=1" becomes "?a=1&ddl_media_source=af".
                    val uri = Uri.parse(encodeString).buildUpon().appendQueryParameter(
                        "ddl_media_source",
                        source
                    ).build()
                    application.reportOneLinkParams(uri, source)
                }
            }
        }
    }

    override fun onConversionDataFail(errorMessage: String?) {

    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        attributionData?.let {
            attributionData["af_ddl"]?.let {
                // The values here are typed String, so no cast is needed before decoding.
                val encodeString = URLDecoder.decode(it, "UTF-8")
                application.handleOneLinkUrl(encodeString, "", false)
            }
        }
    }

    override fun onAttributionFailure(errorMessage: String?) {

    }

}
