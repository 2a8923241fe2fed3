package m3

import android.content.Context
import android.text.format.DateUtils

/** How long ago [millis] was, as the device's language says it ("5 minutes ago", "Yesterday"). */
fun Context.formatTime(millis: Long): String =
    DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
