package pagelayout

import android.graphics.Canvas
import android.graphics.Paint
import group.deny.reader.config.OptionConfig
import model.TextLine
import paint.TextPaints

/** The page geometry and paints that chapters are laid out and drawn with. */
class PageLayout(val paints: TextPaints, val config: OptionConfig) {
    var pageWidth = 0f
    var pageHeight = 0f

    init {
        paints.apply(config)
        // Registered first, so the paints hold the new sizes before any page is laid out again.
        config.addListener(object : OptionConfig.ConfigListener {
            override fun onConfigChanged(optionsChanged: Boolean, contentChanged: Boolean, fontChanged: Boolean) = paints.apply(config)
        })
    }

    /** The indent of a paragraph's first line: two characters of the chapter text. */
    val indentSize: Float
        get() = paints.contentPaint.textSize * 2

    fun textAreaWidth(): Float = pageWidth - config.paddingLeft() - config.paddingRight()

    /** Breaks [title] into lines that fit the text area, measured with [paint] or the title paint. */
    fun layoutTitle(title: String, paint: Paint?): List<TextLine> {
        val measure = paint ?: paints.titlePaint
        val words = TextBreaker.splitWords(title, "")
        TextBreaker.measure(title, words, measure)
        return TextBreaker.breakParagraphs(words, 0f, textAreaWidth()).flatten()
    }

    /** Draws one title line of [title] with its top at [y]. */
    fun drawTitleLine(canvas: Canvas, title: String, line: TextLine, x: Float, y: Float) {
        val paint = paints.titlePaint
        val end = line.start + line.spans.sumOf { it.length }
        canvas.drawText(title, line.start, end, x, y - paint.fontMetrics.ascent, paint)
    }

    /** Draws a header or footer text with its top at [y]. */
    fun drawInfoText(canvas: Canvas, text: String, x: Float, y: Float) {
        canvas.drawText(text, x, y - paints.infoPaint.fontMetrics.ascent, paints.infoPaint)
    }
}
