package screen

import util.DensityUtil

/** Screen measures in whole pixels. */
object ScreenUtils {
    /** [value] density-independent pixels in pixels. */
    fun dp(value: Int): Int = DensityUtil.dp2px(value.toFloat())
}
