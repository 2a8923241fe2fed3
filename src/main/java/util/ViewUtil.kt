package util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** A short vibration, the feedback of a long press on the shelf (needs android.permission.VIBRATE). */
object ViewUtil {
    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(30L)
        }
    }
}

/** The same vibration, called on a context. */
fun Context.vibrate() = ViewUtil.vibrate(this)
