/*
 * Text view that counts down to endTime, a value in seconds on the SystemClock.elapsedRealtime
 * clock. A self-reposting Runnable formats the remaining seconds, optionally colours or rewrites
 * the text, then posts itself again 1000 ms later until time runs out. The ticking flag stops
 * start() and onAttachedToWindow from posting a second copy, and detaching from the window cancels
 * the loop. A running loop picks up a new endTime on its next tick; otherwise counting begins only
 * on start() or attach, and only when endTime is non-zero.
 */
package app.framework.common.widgets

import android.content.Context
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.framework.common.injection.RepositoryProvider
import app.network.ApiConfig
import com.noveldawn.app.R
import span.ColorSpan
import app.util.AppUtils
import java.util.Formatter

/** 倒计时控件 */
class LimitChronometer : AppCompatTextView {
    var endTime: Long = 0
    /**
     * Changing it re-lays out and redraws the view; the colour spans themselves appear on the next
     * tick.
     */
    var styled = false
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    /**
     * JvmName renames the generated setter so it does not clash with the explicit
     * setTimePattern(String?) below.
     */
    @set:JvmName("assignTimePattern")
    var timePattern: String? = null
    var onTimerFinishListener: (() -> Unit)? = null
    var spannableListener: ((SpannableStringBuilder) -> SpannableStringBuilder?)? = null
    /**
     * When true, timePattern is filled with exactly two numbers, minutes then seconds, instead of
     * going through AppUtils.formatDuration.
     */
    var timePatterIsMinAndSecond: Boolean = false    //只显示分钟、秒两个部分

    private val ticker: Runnable = object : Runnable {
        override fun run() {

            // Remaining whole seconds; 0 or below ends the countdown in the else branch.
            var during = (endTime - SystemClock.elapsedRealtime() / 1000)

            if (during.coerceAtLeast(0) > 0) {
                val text = if (timePattern == null) {
                    AppUtils.formatDuration(during, "%1\$02d:%2\$02d:%3\$02d:%4\$02d")
                } else {
                    timePattern?.let {
                        if (timePatterIsMinAndSecond) {
                            // Days and hours are stripped off and not shown. For example, 3725 s
                            // gives hours 1 and left 125, then minutes 2 and seconds 5.
                            var left = during

                            val days = left / 86400
                            if (left >= 86400) {
                                left -= 86400 * days.toInt()
                            }
                            val hours = left / 3600
                            if (left >= 3600) {
                                left -= 3600 * hours
                            }
                            val minutes = left / 60
                            if (left >= 60) {
                                left -= 60 * minutes
                            }
                            val seconds = left

                            @Suppress("SpellCheckingInspection")
                            val sb = StringBuilder(11)
                            Formatter(sb).format(it, minutes, seconds)
                                .use { formatter -> formatter.toString() }
                        } else {
                            AppUtils.formatDuration(during, it)
                        }
                    }
                }


                var spannable = SpannableStringBuilder(text)
                // Colours characters 0-2, 5-7, 10-12 and 15-17 of a text whose fields are 2
                // characters long with fields starting every 5 characters.
                // Spans past the end of a shorter text are left out.
                if (styled) {
                    spannable.setSpan(ColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(ColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), 5, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    if (spannable.length >= 12) spannable.setSpan(ColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), 10, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    if (spannable.length >= 17) spannable.setSpan(ColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), 15, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                spannableListener?.let {
                    // A listener that returns null keeps the text built so far.
                    spannable = it(spannable) ?: spannable
                }
                setText(spannable)
                // Each tick recomputes the remaining time from the clock, so a late tick does not
                // shift the count.
                this@LimitChronometer.postDelayed(this, 1000)
            } else {
                ticking = false
                // A finish listener, if set, runs instead of the fallback text; without one the
                // view shows OVER.
                onTimerFinishListener?.run {
                    this()
                } ?: run {
                    setText("OVER")
                }
            }
        }
    }
    private var ticking = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style)

    @Synchronized
    fun start() {
        if (endTime != 0L && !ticking) {
            ticking = true
            post(ticker)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (endTime != 0L && !ticking) {
            ticking = true
            post(ticker)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing ticking lets the next attach or start() post the ticker again.
        ticking = false
        removeCallbacks(ticker)
    }


    /**
     * 设置具体结束时间（秒）
     *
     */
    fun setElapseTime(milisecond: Long) {
        val origin = SystemClock.elapsedRealtime() / 1000
        // Takes a target wall-clock time in seconds and subtracts the current wall-clock seconds
        // and ApiConfig.SERVER_TIME_OFFSET to get the seconds left. That count is added to the
        // boot-clock seconds, so later changes to the device clock do not move the end. For
        // example, a target 600 s after now with offset 0 gives boot seconds + 600.
        this.endTime = origin + (milisecond - System.currentTimeMillis() / 1000 - ApiConfig.SERVER_TIME_OFFSET)
    }

    /**
     * 设置倒计时时长（秒）
     *
     */
    fun setLimitDuring(during: Long) {
        // Ends the countdown `during` seconds from now, on the same boot clock.
        this.endTime = SystemClock.elapsedRealtime() / 1000 + during
    }

    /** The pattern setter under the name the reader calls. */
    fun setTimePattern(pattern: String?) {
        timePattern = pattern
    }
}
