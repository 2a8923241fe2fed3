package pageturn

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

/** The moving page is lifted off: it slides like a flat turn and casts a shadow on the page below. */
class CurlRenderer : FlatRenderer() {
    private val shadow = Paint()

    override fun draw(canvas: Canvas, bottom: Bitmap?, top: Bitmap?, offsetX: Float, offsetY: Float, animating: Boolean) {
        super.draw(canvas, bottom, top, offsetX, offsetY, animating)
        if (animating && top != null && offsetX > 0 && offsetX < top.width) {
            val width = SHADOW_WIDTH.toFloat()
            shadow.shader = LinearGradient(offsetX, 0f, offsetX + width, 0f, 0x66000000, 0, Shader.TileMode.CLAMP)
            canvas.drawRect(offsetX, 0f, offsetX + width, top.height.toFloat(), shadow)
        }
    }

    override fun edgeOffset(): Int = SHADOW_WIDTH

    private companion object {
        const val SHADOW_WIDTH = 30
    }
}
