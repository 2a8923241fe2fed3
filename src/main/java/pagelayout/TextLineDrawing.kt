package pagelayout

import android.graphics.Canvas
import android.graphics.Paint
import model.TextLine

/**
 * Draws [line] of [text] at its top. A paragraph's first line starts at [indent]; with [justify],
 * lines that don't end a paragraph are stretched to [areaWidth], the extra space going to the
 * blanks between words, or between characters where there are none.
 */
fun drawTextLine(canvas: Canvas, text: String, line: TextLine, areaWidth: Float, indent: Float, paint: Paint, justify: Boolean) {
    val spans = line.spans
    val lastVisible = spans.indexOfLast { !it.isSpace }
    if (lastVisible < 0) return
    val baseline = line.top - paint.fontMetrics.ascent
    val blanks = (0 until lastVisible).count { spans[it].isSpace }
    var gap = 0f
    if (justify && !line.isParagraphEnd && lastVisible > 0) {
        gap = (areaWidth - line.right) / (if (blanks > 0) blanks else lastVisible)
    }
    var x = if (line.isParagraphStart) indent else 0f
    for (i in 0..lastVisible) {
        val span = spans[i]
        if (span.isSpace) {
            x += span.width + gap
        } else {
            canvas.drawText(text, span.start, span.start + span.length, x, baseline, paint)
            x += span.width + if (blanks == 0 && i < lastVisible) gap else 0f
        }
    }
}
