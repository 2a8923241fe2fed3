package pageturn

import android.graphics.Bitmap
import android.graphics.Canvas
import render.AnimationRenderer

/** The moving page slides up or down over the page underneath. */
class ScrollRenderer : AnimationRenderer() {
    override fun draw(canvas: Canvas, bottom: Bitmap?, top: Bitmap?, offsetX: Float, offsetY: Float, animating: Boolean) {
        drawStill(canvas, bottom)
        if (animating && top != null) canvas.drawBitmap(top, 0f, offsetY - top.height, null)
    }
}
