package bookmark

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** The bookmark ribbon drawn on a bookmarked page: [icon] stretched to the bounds. */
class BookmarkDrawable(private val icon: Drawable) : Drawable() {
    override fun draw(canvas: Canvas) {
        icon.bounds = bounds
        icon.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        icon.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        icon.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
