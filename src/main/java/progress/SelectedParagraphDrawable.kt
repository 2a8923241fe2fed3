/*
 * Fills its whole bounds with one fixed colour through a single paint. setAlpha replaces that
 * colour's own alpha, and the colour filter recolours it.
 */
package progress

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** The translucent highlight behind the lines of a selected paragraph. */
class SelectedParagraphDrawable : Drawable() {
    private val paint = Paint().apply { color = 0x33F2A23C }

    override fun draw(canvas: Canvas) {
        // The area comes from setBounds; empty bounds draw nothing.
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
