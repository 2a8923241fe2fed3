package paint

import android.graphics.Paint
import android.text.TextPaint
import group.deny.reader.config.OptionConfig

/** The paints a page is drawn with: chapter text, chapter title and the header/footer info line. */
class TextPaints {
    val contentPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val infoPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var titleSpacing = 0

    /** Sizes, typeface and colours from [config]. */
    fun apply(config: OptionConfig) {
        contentPaint.textSize = config.primaryFontSize.toFloat()
        contentPaint.typeface = config.typeface
        contentPaint.isFakeBoldText = config.fontBold
        contentPaint.color = config.textColor()
        titlePaint.textSize = config.primaryFontSize * 1.4f
        titlePaint.typeface = config.typeface
        titlePaint.isFakeBoldText = true
        titlePaint.color = config.getTitleColor()
        infoPaint.textSize = config.secondaryFontSize.toFloat()
        infoPaint.color = config.iconColor()
        titleSpacing = config.lineSpacing()
    }

    /** Height of one title line with the line spacing below it. */
    fun titleLineSpacing(): Int {
        val metrics = titlePaint.fontMetrics
        return Math.ceil((metrics.descent - metrics.ascent).toDouble()).toInt() + titleSpacing
    }

    fun infoTextHeight(): Int {
        val metrics = infoPaint.fontMetrics
        return Math.ceil((metrics.descent - metrics.ascent).toDouble()).toInt()
    }
}
