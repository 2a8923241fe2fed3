package pageturn

import android.graphics.Bitmap
import android.graphics.Canvas
import render.AnimationRenderer

/** The moving page slides sideways over the page underneath. */
open class FlatRenderer : AnimationRenderer() {
    override fun draw(canvas: Canvas, bottom: Bitmap?, top: Bitmap?, offsetX: Float, offsetY: Float, animating: Boolean) {
        drawStill(canvas, bottom)
        if (animating && top != null) canvas.drawBitmap(top, offsetX - top.width, 0f, null)
    }
}
