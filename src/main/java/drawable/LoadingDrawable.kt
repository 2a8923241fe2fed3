/*
 * Draws a 270-degree arc whose start angle a repeating one-second linear animator moves from 0 to
 * 360, invalidating on every frame so the arc spins. start and stop drive only that animator. Each
 * draw works out the stroke width and colour again from the current bounds and drawable state.
 */
package drawable

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/** A loading spinner: an arc in the given colour that turns once a second while running. */
class LoadingDrawable(private val color: ColorStateList) : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val arc = RectF()
    private var angle = 0f
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidateSelf()
        }
    }

    /**
     * Fits the arc in the largest square centred in the bounds: for 100x60 bounds, size is 60, the
     * stroke is 6, and the arc's box is inset by 6 on each side to a 48-pixel square, so the
     * round-capped stroke stays inside. Empty bounds draw nothing.
     */
    override fun draw(canvas: Canvas) {
        val size = minOf(bounds.width(), bounds.height()).toFloat()
        if (size <= 0f) return
        paint.strokeWidth = size / 10f
        paint.color = color.getColorForState(state, color.defaultColor)
        val inset = paint.strokeWidth
        arc.set(bounds.exactCenterX() - size / 2 + inset, bounds.exactCenterY() - size / 2 + inset,
            bounds.exactCenterX() + size / 2 - inset, bounds.exactCenterY() + size / 2 - inset)
        canvas.drawArc(arc, angle, 270f, false, paint)
    }

    override fun start() {
        // Guarded so that a repeated start call leaves a running spin as it is.
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
