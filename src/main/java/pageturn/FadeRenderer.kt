package pageturn

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import render.AnimationRenderer

/** The moving page fades: fully shown at rest, gone once its edge reaches the left side. */
class FadeRenderer : AnimationRenderer() {
    private val paint = Paint()

    override fun draw(canvas: Canvas, bottom: Bitmap?, top: Bitmap?, offsetX: Float, offsetY: Float, animating: Boolean) {
        drawStill(canvas, bottom)
        if (animating && top != null) {
            paint.alpha = (255 * (offsetX / top.width)).toInt().coerceIn(0, 255)
            canvas.drawBitmap(top, 0f, 0f, paint)
        }
    }
}
