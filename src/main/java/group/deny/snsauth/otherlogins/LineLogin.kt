package group.deny.snsauth.otherlogins

import android.content.Context
import android.content.Intent

/**
 * The intent that opens the LINE SDK's login screen for [channelId]. Callers check first that the
 * LINE SDK is in the app; it is not in this build, so the login is never started here.
 */
fun getLineLoginIntent(context: Context, channelId: String): Intent =
  Intent().setClassName(context, "com.linecorp.linesdk.auth.internal.LineAuthenticationActivity")
    .putExtra("channel_id", channelId)
