package util

import android.content.res.Resources

/**
 * Converts density-independent (and scale-independent) pixels to pixels at the screen's density;
 * whole pixels are truncated.
 */
object DensityUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp).toInt()

    @JvmStatic
    fun spToPx(sp: Float): Float = sp * Resources.getSystem().displayMetrics.scaledDensity

    @JvmStatic
    fun toPx(dp: Int): Int = dp2px(dp.toFloat())
}

fun Float.dpToPx(): Float = DensityUtil.dpToPx(this)

fun Int.convertToInt(): Int = DensityUtil.dp2px(this.toFloat())

fun dpToPx(dp: Int): Int = DensityUtil.dp2px(dp.toFloat())
