/*
 * Stateless helpers in one object: request-counter arithmetic on AtomicLong, collection-to-array
 * copying, view scroll and geometry math, Moshi list conversion, Bundle access, build-property ROM
 * labelling, email and password handling, coroutine error routing and day checks. The counter
 * functions treat Long.MAX_VALUE as unbounded and never change it. isWithinWeek builds on
 * getStartOfDayGmt8, getRomName calls hasBuildProperty for each probe, and toObjectArray and
 * toArray share one grow-or-trim loop.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.core.view.ScrollingView

import com.google.android.material.shape.ShapePath
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import io.reactivex.plugins.RxJavaPlugins

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Calendar
import java.util.Formatter
import java.util.Locale
import java.util.Properties
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.hypot

import kotlinx.coroutines.CoroutineExceptionHandler


object AppUtils {
    
    /**
     * registerTime cancels out, so this is true while now is before the last millisecond of the
     * GMT+8 registration day plus six days. A registration at 10:00 GMT+8 stays inside until
     * 23:59:59.999 six days later, seven calendar days in all.
     */
    fun isWithinWeek(registerTime: Long): Boolean {
        val sixDays = 6 * 86400000L
        val registrationDayEnd = getStartOfDayGmt8(registerTime + 86400000L) - 1
        val deadline = registrationDayEnd - registerTime + sixDays
        return System.currentTimeMillis() < registerTime + deadline
    }

    /**
     * toObjectArray returns this for every empty input, so those calls share one instance.
     */
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    /**
     * Subtracts n in a compareAndSet retry loop and returns the new count; Long.MAX_VALUE is
     * returned undecremented. Overshoot is sent to RxJava's error hook and clamped, so current 3
     * and n 5 store 0.
     */
    fun produced(requested: AtomicLong, n: Long): Long {
        while (true) {
            val current = requested.get()
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            var next = current - n
            if (next < 0) {
                RxJavaPlugins.onError(IllegalStateException("More produced than requested: $next"))
                next = 0L
            }
            if (requested.compareAndSet(current, next)) {
                return next
            }
        }
    }

    /**
     * Like produced, but Long.MIN_VALUE is also returned untouched.
     */
    fun producedGuarded(requested: AtomicLong, n: Long): Long {
        while (true) {
            val current = requested.get()
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            var next = current - n
            if (next < 0) {
                RxJavaPlugins.onError(IllegalStateException("More produced than requested: $next"))
                next = 0L
            }
            if (requested.compareAndSet(current, next)) {
                return next
            }
        }
    }

    /**
     * Saturating add that returns the value from before the addition; a count at Long.MAX_VALUE
     * stays there.
     */
    fun getAndAddSaturated(requested: AtomicLong, n: Long): Long {
        while (true) {
            val current = requested.get()
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            val next = addSaturated(current, n)
            if (requested.compareAndSet(current, next)) {
                return current
            }
        }
    }

    /**
     * Like getAndAddSaturated, but Long.MIN_VALUE is also returned without adding.
     */
    fun getAndAddSaturatedGuarded(requested: AtomicLong, n: Long): Long {
        while (true) {
            val current = requested.get()
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            val next = addSaturated(current, n)
            if (requested.compareAndSet(current, next)) {
                return current
            }
        }
    }

    /**
     * With non-negative operands a wrapped sum turns negative and becomes Long.MAX_VALUE, e.g.
     * Long.MAX_VALUE - 1 plus 5.
     */
    fun addSaturated(a: Long, b: Long): Long {
        val sum = a + b
        return if (sum < 0L) Long.MAX_VALUE else sum
    }

    /**
     * A wrap is caught by dividing the product back by a: for a = b = 2^32 the product wraps to 0,
     * 0 / a is not b, so Long.MAX_VALUE is returned.
     */
    fun multiplySaturated(a: Long, b: Long): Long {
        val product = a * b
        // Only check for overflow when either operand uses more than 31 bits
        if (a != 0L && (a or b) ushr 31 != 0L && product / a != b) {
            return Long.MAX_VALUE
        }
        return product
    }

    /**
     * A negative direction means toward the start, any other toward the end. With range 1000 and
     * extent 400 the scrollable amount is 600, so the end counts as reachable while offset is
     * below 599, and content that fits never scrolls. Other views use the framework check.
     */
    fun canScrollHorizontallyCompat(view: View, direction: Int): Boolean {
        if (view is ScrollingView) {
            val xxxScrollOffset = view.computeHorizontalScrollOffset()
            val xxxScrollRange = view.computeHorizontalScrollRange()
            val xxxScrollExtent = view.computeHorizontalScrollExtent()
            val scrollableAmount = xxxScrollRange - xxxScrollExtent
            return if (scrollableAmount == 0) false else if (direction < 0) xxxScrollOffset > 0 else xxxScrollOffset < scrollableAmount - 1
        }
        return view.canScrollHorizontally(direction)
    }

    /**
     * Vertical twin of canScrollHorizontallyCompat, with the same rule.
     */
    fun canScrollVerticallyCompat(view: View, direction: Int): Boolean {
        if (view is ScrollingView) {
            val xxxScrollOffset = view.computeVerticalScrollOffset()
            val xxxScrollRange = view.computeVerticalScrollRange()
            val xxxScrollExtent = view.computeVerticalScrollExtent()
            val scrollableAmount = xxxScrollRange - xxxScrollExtent
            return if (scrollableAmount == 0) false else if (direction < 0) xxxScrollOffset > 0 else xxxScrollOffset < scrollableAmount - 1
        }
        return view.canScrollVertically(direction)
    }
    
    /**
     * The List<type> adapter is built on each call; a JSON null gives null, while malformed input
     * makes Moshi throw.
     */
    fun fromJsonList(moshi: Moshi, type: Class<*>, json: String): List<*>? {
        return moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, type)).fromJson(json)
    }
    
    fun toJsonList(moshi: Moshi, type: Class<*>, json: List<*>): String {
        return moshi.adapter<List<*>>(Types.newParameterizedType(List::class.java, type)).toJson(json)
    }
    
    /**
     * Largest distance from (l, t) to the corners (0, 0), (r, 0), (r, b) and (0, b): for l = t =
     * 10, r = 100, b = 50 these are about 14.1, 90.6, 98.5 and 41.2, giving 98.5.
     */
    fun maxDiagonal(l: Float, t: Float, r: Float, b: Float): Float {
        val leftTop: Float = distance(l, t, 0f, 0f)
        val rightTop = distance(l, t, r, 0f)
        val rightBottom = distance(l, t, r, b)
        val leftBottom = distance(l, t, 0f, b)
        var max = leftTop
        if (max <= rightTop || max <= rightBottom || max <= leftBottom) {
            max = if (rightTop > rightBottom && rightTop > leftBottom) {
                rightTop
            } else {
                rightBottom.coerceAtLeast(leftBottom)
            }
        }
        return max
    }
    
    fun dpToPx(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }
    
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return hypot(x2 - x1, y2 - y1)
    }
    
    /**
     * Not clamped: 0.25 between 0 and 100 gives 25, and fractions outside 0..1 extrapolate.
     */
    fun lerp(startValue: Float, endValue: Float, fraction: Float): Float {
        return fraction * endValue + (1.0f - fraction) * startValue
    }
    
    // A straight edge: one line along the x axis to the edge's length
    fun getEdgePath(length: Float, center: Float, interpolation: Float, path: ShapePath) {
        path.lineTo(length, 0f)
    }
    
    /**
     * A missing or null value gives defaultValue, but a present value of another type throws. type
     * must be the boxed class, such as java.lang.Long, because a primitive Class is never
     * assignable from a stored value.
     */
    fun getBundleValueOrDefault(bundle: Bundle, key: String, type: Class<*>, defaultValue: Any?): Any? {
        val value = bundle[key] ?: return defaultValue
        if (!type.isAssignableFrom(value::class.java)) {
            throw IllegalStateException(
                "Invalid conditional user property field type. '%s' expected [%s] but was [%s]".format(
                    key, type.canonicalName, value::class.java.canonicalName
                )
            )
        }
        return value
    }

    /**
     * Everything goes under the key "value"; only Double and Long keep their type, so an Int 5 is
     * stored as the string "5".
     */
    fun putBundleValue(bundle: Bundle, value: Any) {
        when (value) {
            is Double -> bundle.putDouble("value", value)
            is Long -> bundle.putLong("value", value)
            else -> bundle.putString("value", value.toString())
        }
    }
    

    /**
     * Allocates from collection.size but trusts the iterator for the real count, so a collection
     * yielding more or fewer elements still copies fully. Extra elements grow the array by half,
     * e.g. 4 slots to (4 * 3 + 1) ushr 1 = 6, and a shortfall is trimmed to the count read.
     */
    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var elementData = arrayOfNulls<Any>(size)
                var index = 0
                while (true) {
                    val count = index + 1
                    elementData[index] = iterator.next()
                    if (count >= elementData.size) {
                        if (!iterator.hasNext()) {
                            return elementData
                        }
                        // grow by half, capped just below Int.MAX_VALUE
                        var newCap = (count * 3 + 1) ushr 1
                        // newCap fails to exceed count only when count * 3 + 1 overflowed, so the
                        // size jumps to the cap.
                        if (newCap <= count) {
                            if (count >= 2147483645) throw OutOfMemoryError()
                            newCap = 2147483645
                        }
                        elementData = elementData.copyOf(newCap)
                    } else if (!iterator.hasNext()) {
                        return elementData.copyOf(count)
                    }
                    index = count
                }
            }
        }
        return EMPTY_ARRAY
    }
    
    @Suppress("UNCHECKED_CAST")
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        var index = 0
        if (size == 0) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var elementData: Array<Any?> = if (size <= array.size) {
                    array
                } else {
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }
                while (true) {
                    val count = index + 1
                    elementData[index] = iterator.next()
                    if (count >= elementData.size) {
                        if (!iterator.hasNext()) {
                            return elementData
                        }
                        // grow by half, capped just below Int.MAX_VALUE
                        var newCap = (count * 3 + 1) ushr 1
                        if (newCap <= count) {
                            if (count >= 2147483645) throw OutOfMemoryError()
                            newCap = 2147483645
                        }
                        elementData = elementData.copyOf(newCap)
                    } else if (!iterator.hasNext()) {
                        // An allocated array is trimmed to count rather than null-terminated.
                        if (elementData === array) {
                            array[count] = null
                            return array
                        }
                        return elementData.copyOf(count)
                    }
                    index = count
                }
            }
            if (array.isNotEmpty()) {
                array[0] = null
            }
        }
        return array
    }
    
    /**
     * Returns a fixed label for the first vendor property found in this order, then checks the
     * display string for an upper-case marker, and otherwise returns the manufacturer upper-cased.
     * Each probe re-reads build.prop, up to seven times.
     */
    fun getRomName(): String {
        return if (hasBuildProperty("ro.miui.ui.version.name") ||
            hasBuildProperty("ro.miui.ui.version.code") ||
            hasBuildProperty("ro.miui.internal.storage")
        ) {
            "MIUI"
        } else if (hasBuildProperty("ro.build.version.emui")) {
            "EMUI"
        } else if (hasBuildProperty("ro.build.version.opporom")) {
            "OPPO"
        } else if (hasBuildProperty("ro.smartisan.version")) {
            "SMARTISAN"
        } else if (hasBuildProperty("ro.vivo.os.version")) {
            "VIVO"
        } else if (Build.DISPLAY.contains("FLYME")) {
            "FLYME"
        } else {
            Build.MANUFACTURER.uppercase(Locale.getDefault())
        }
    }

    /**
     * True when build.prop in the system root defines the key, whatever its value; a missing or
     * unreadable file gives false, and the stream is closed on both paths.
     */
    fun hasBuildProperty(property: String): Boolean {
        var inputStream: FileInputStream? = null
        var value: String? = null
        try {
            inputStream = FileInputStream(File(Environment.getRootDirectory(), "build.prop"))
            val properties = Properties()
            properties.load(inputStream)
            value = properties.getProperty(property)
        } catch (ignored: IOException) {
            return false
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (ignored: IOException) {
                }
            }
        }
        return value != null
    }
    
    /**
     * Null counts as destroyed. Wrappers are unwrapped through baseContext until an Activity is
     * reached, which counts as destroyed while finishing or after destruction. A non-wrapper
     * context reports false, as for an application context.
     */
    fun isActivityDestroyed(context: Context?): Boolean {
        return if (context == null) {
            true
        } else {
            if (context is Activity) {
                return context.isFinishing || context.isDestroyed
            } else if (context is ContextWrapper) {
                if (context.baseContext != null) {
                    return isActivityDestroyed(context.baseContext)
                }
                return false
            } else {
                return false
            }
        }
    }
    
    /**
     * Requires 6 to 16 characters with no CJK ideographs or whitespace anywhere, and not only
     * letters, only digits or only symbols: "abc123" and "a!bcde" pass, while "abcdef", "123456"
     * and "abc 123" fail.
     */
    fun isValidPassword(password: CharSequence): Boolean {
        val REGEX_PASSWORD = "(?!.*[\\u4E00-\\u9FA5\\s])" +
                "(?!^[a-zA-Z]+\$)" +
                "(?!^[\\d]+\$)" +
                "(?!^[^a-zA-Z\\d]+\$)" +
                "^.{6,16}\$"
        val pattern = Pattern.compile(REGEX_PASSWORD)
        val matcher = pattern.matcher(password)
        return matcher.matches()
    }

    /**
     * Whole-string match against the Android email pattern, not a search within longer text.
     */
    @JvmStatic
    fun isValidEmail(email: CharSequence): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
    
    /**
     * Without '@' the whole input is returned; a leading '@' gives an empty string.
     */
    @JvmStatic
    fun getPrefixBeforeAt(email: CharSequence): String {
        val atIndex = email.indexOf("@")
        return if (atIndex == -1) {
            email.toString()
        } else {
            email.subSequence(0, atIndex).toString()
        }
    }

    fun getSuffixFromAt(email: CharSequence): String {
        val atIndex = email.indexOf("@")
        return if (atIndex == -1) {
            email.toString()
        } else {
            email.subSequence(atIndex, email.length).toString()
        }
    }
    
    /**
     * time is in seconds. Days are passed as Int and the rest as Long, in day, hour, minute,
     * second order. 90061 gives 1, 1, 1, 1, so "%02d:%02d:%02d:%02d" prints 01:01:01:01. Negative
     * input skips every branch and lands entirely in the seconds.
     */
    fun formatDuration(time: Long, msFormat: String): String {
        var time = time
        var day = 0
        var hour = 0L
        var minute = 0L
        if (time >= 86400L) {
            day = (time / 86400L).toInt()
            time -= (86400 * day).toLong()
        }
        if (time >= 3600L) {
            hour = (time / 3600L).toInt().toLong()
            time -= hour * 3600
        }
        if (time >= 60L) {
            minute = (time / 60L).toInt().toLong()
            time -= minute * 60
        }
        val second = time
        val sb = StringBuilder(11)
        val formatter = Formatter(sb).format(msFormat, day, hour, minute, second)
        val ms = formatter.toString()
        formatter.close()
        return ms
    }
    
    /**
     * The local part is masked by its length. Up to 1 character is kept whole, 2 to 4 keep the
     * first, 5 keep the first and last, 6 keep the first two and last, and 7 or more keep the
     * first two and last two. So abcdefg@domain becomes ab***fg@domain. Input with no '@' gives
     * ***.
     */
    @JvmStatic
    fun maskEmail(email: CharSequence): String {
        var maskedEmail = "***"
        val atIndex = email.indexOf("@")

        if (atIndex != -1) {
            val username = email.subSequence(0, atIndex).toString()
            val domain = email.subSequence(atIndex, email.length).toString()
            
            maskedEmail = when {
                username.length <= 1 -> "$username***$domain"
                username.length in 2..4 -> "${username[0]}***$domain"
                username.length == 5 -> "${username[0]}***${username[username.length - 1]}$domain"
                username.length == 6 -> "${username.substring(0, 2)}***${username[username.length - 1]}$domain"
                else -> "${username.substring(0, 2)}***${username.substring(username.length - 2)}$domain"
            }
        }
        return maskedEmail
    }
    
    /**
     * Without a CoroutineExceptionHandler in the context, the error goes to the current thread's
     * uncaught exception handler.
     */
    fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
        try {
            val handler = context[CoroutineExceptionHandler]
            if (handler != null) {
                handler.handleException(context, e)
                return
            }
        } catch (t: Throwable) {
            // A handler that throws keeps both failures: its error becomes the cause of a new
            // RuntimeException carrying the original as suppressed, unless it rethrew the same
            // throwable.
            var error = e
            if (e !== t) {
                val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                wrapped.addSuppressed(e)
                error = wrapped
            }
            Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, error) }
            return
        }
        Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, e) }

    }
    
    /**
     * After the early return, day of month suffices: instants under 24 hours apart fall on the
     * same or adjacent GMT+8 dates, and adjacent dates differ in day of month. 23:30 and 00:10 the
     * next day are 40 minutes apart yet give false.
     */
    @JvmStatic
    fun isSameDayGmt8(time1: Long, time2: Long): Boolean {
        val diff = abs(time1 - time2)
        if (diff >= 24 * 60 * 60 * 1000) {
            return false // 如果时间差异大于或等于一天，直接返回false
        }
        
        val calendar1 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        calendar1.timeInMillis = time1
        
        val calendar2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        calendar2.timeInMillis = time2
        
        // 比较日期部分，忽略时间部分
        return calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
    }
    
    
    /**
     * The result is at most time and less than a day below it; GMT+8 midnight is 16:00 UTC of the
     * previous UTC date.
     */
    @JvmStatic
    fun getStartOfDayGmt8(time: Long): Long {
        // 设置 GMT+8 时区的 Calendar 对象
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        
        // 设置传入的时间
        calendar.timeInMillis = time
        
        // 将时间部分设置为 0，只保留日期部分
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        
        // 返回调整后的时间戳
        return calendar.timeInMillis
    }

    /**
     * A calendar for Locale.CHINA still uses the device default time zone, so days split by the
     * device zone rather than fixed GMT+8 as in isSameDayGmt8.
     */
    fun isTodayChina(timestamp: Long): Boolean {
        // Get a Calendar instance for the Chinese locale
        val cal = Calendar.getInstance(Locale.CHINA)

        // Set the timestamp to the provided time
        cal.timeInMillis = timestamp
        
        // Extract the year and day of year for the given timestamp
        val year = cal[Calendar.YEAR]
        val dayOfYear = cal[Calendar.DAY_OF_YEAR]
        
        // Set the calendar to the current time
        cal.timeInMillis = System.currentTimeMillis()
        
        // Compare the given timestamp's year and day of year with the current date
        return year == cal[Calendar.YEAR] && dayOfYear == cal[Calendar.DAY_OF_YEAR]
    }
    
    /**
     * Same test by year, month and day of month in the default zone.
     */
    fun isToday(timestamp: Long): Boolean {
        val cal = Calendar.getInstance()
        
        cal.timeInMillis = timestamp
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        
        cal.timeInMillis = System.currentTimeMillis()
        
        return (year == cal[Calendar.YEAR]
                && month == cal[Calendar.MONTH]
                && day == cal[Calendar.DAY_OF_MONTH])
    }
}

/** AppUtils.isTodayChina for a timestamp in milliseconds. */
fun Long.isTodayChina(): Boolean = AppUtils.isTodayChina(this)
