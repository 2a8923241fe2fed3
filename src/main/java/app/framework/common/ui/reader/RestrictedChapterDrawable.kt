/*
 * Draws a two-line gray notice for a restricted chapter, centred horizontally at the top of its
 * bounds. Both texts are fixed, so their bounds are measured once at construction and reused by
 * draw and getIntrinsicHeight.
 */
package app.framework.common.ui.reader

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import util.DensityUtil

/**
 * 封禁章节的背景
 */
class RestrictedChapterDrawable : Drawable() {
    val textPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#888888")
            // The size is 14 dp converted to pixels, so it scales with screen density.
            textSize = DensityUtil.dp2px(14F).toFloat()
            isLinearText = true
        }

    val titleText = "Sorry, this chapter has been restricted"
    val titleBounds = Rect()
    val descText = "due to its illegal content."
    val descBounds = Rect()

    init {
        textPaint.getTextBounds(titleText, 0, titleText.length, titleBounds)
        textPaint.getTextBounds(descText, 0, descText.length, descBounds)

    }

    /**
     * A 1080 px wide bounds with a 600 px wide title gives x = 240; a title top of -30 with
     * bounds.top at 0 puts the baseline at 30.
     */
    override fun draw(canvas: Canvas) {

        // x centres the text within the bounds width without adding bounds.left. y is the
        // baseline, offset so the title's glyphs start at bounds.top.
        canvas.drawText(
            titleText,
            (bounds.width() - titleBounds.width()) / 2F,
            (bounds.top - titleBounds.top).toFloat(),
            textPaint
        )
        // The second baseline is the title height plus a 20 px gap below bounds.top.
        canvas.drawText(
            descText,
            (bounds.width() - descBounds.width()) / 2F,
            (bounds.top + titleBounds.height() + 20).toFloat(),
            textPaint
        )
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        invalidateSelf()
    }

    /**
     * Reported as translucent because only text is drawn over whatever lies behind it.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getIntrinsicHeight(): Int {
        // Sums both text heights and the same 20 px gap that draw uses.
        return titleBounds.height() + descBounds.height() + 20
    }

    override fun getIntrinsicWidth(): Int {
        // Width follows the last bounds set, so it is zero before setBounds is called.
        return bounds.width()
    }
}
