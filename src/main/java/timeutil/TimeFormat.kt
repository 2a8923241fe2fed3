package timeutil

import android.content.Context
import com.noveldawn.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** [millis] as a date and time on the GMT+8 clock the server keeps. */
fun getGMT8Time(context: Context, millis: Long): String =
    SimpleDateFormat(context.getString(R.string.datetime_format_seconds), Locale.getDefault())
        .apply { timeZone = TimeZone.getTimeZone("GMT+8") }
        .format(Date(millis))
