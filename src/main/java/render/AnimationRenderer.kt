package render

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Draws a page turn. [bottom] is the page underneath, [top] the page that moves; [offsetX] and
 * [offsetY] place the moving page's trailing edge (its right edge, or bottom edge when turning
 * vertically). With [animating] false only [bottom] is shown.
 */
abstract class AnimationRenderer {
    abstract fun draw(canvas: Canvas, bottom: Bitmap?, top: Bitmap?, offsetX: Float, offsetY: Float, animating: Boolean)

    /** How far past the view's edge the moving page travels to leave the screen. */
    open fun edgeOffset(): Int = 0

    protected fun drawStill(canvas: Canvas, bottom: Bitmap?) {
        bottom?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }
}
