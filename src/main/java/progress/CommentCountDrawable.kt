/*
 * Draws a count badge on each draw: the wrapped background is stretched to this drawable's bounds,
 * then count is written centred at half the bounds' height. Changing count shows only at the next
 * draw, because the setter does not invalidate.
 */
package progress

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A paragraph's comment badge: [background] with the comment [count] centred on it. */
class CommentCountDrawable(private val background: Drawable, textColor: Int) : Drawable() {
    var count = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        background.bounds = bounds
        background.draw(canvas)
        // Counts above 99 collapse, so 150 shows "99+" while 99 shows "99".
        val text = if (count > 99) "99+" else count.toString()
        paint.textSize = bounds.height() * 0.5f
        // Ascent is negative and descent positive, so their mean is the glyphs' midpoint relative
        // to the baseline; subtracting it puts that midpoint on the centre.
        val baseline = bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2
        canvas.drawText(text, bounds.exactCenterX(), baseline, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        background.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Only the text takes the filter; the background keeps its own colours.
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
