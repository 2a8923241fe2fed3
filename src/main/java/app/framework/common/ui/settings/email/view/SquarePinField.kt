/*
 * Draws a five-digit code entry as a row of stroked squares over a numeric EditText whose cursor
 * and background are hidden. The two colour setters invalidate the view to force a redraw. onDraw
 * reads the current text on each pass and does not call super, so only these squares and digits
 * appear and typing needs no extra listener.
 */
package app.framework.common.ui.settings.email.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The emailed verification code field: one square per digit, the digits typed drawn in their
 * squares. The square of the next digit is drawn in the highlight colour, the others in grey.
 */
class SquarePinField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private val fields = 5
    private val squarePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2 * resources.displayMetrics.density }
    private val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var highlightColor = Color.BLACK
    private val fieldColor = Color.LTGRAY

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(fields))
        isCursorVisible = false
        background = null
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
        minimumWidth = fields * minimumHeight
    }

    fun setHighlightPaintColor(color: Int) {
        highlightColor = color
        invalidate()
    }

    fun setTextPaintColor(color: Int) {
        digitPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val code = text?.toString().orEmpty()
        // Each square is a fifth of the width but no taller than the view. For example, 500x80 px
        // gives size 80 and gap 10, so each square is 70 px wide.
        val size = minOf(width.toFloat() / fields, height.toFloat())
        val gap = size / 8
        digitPaint.textSize = size / 2
        for (i in 0 until fields) {
            val left = i * size + gap / 2
            // The square at index code.length is the next one to fill. With all five digits typed
            // no index matches, so no square is highlighted.
            squarePaint.color = if (i == code.length) highlightColor else fieldColor
            canvas.drawRect(left, gap / 2, left + size - gap, size - gap / 2, squarePaint)
            if (i < code.length) {
                // Each digit is centred across its square, with its baseline at 65% of the square
                // size.
                canvas.drawText(code[i].toString(), left + (size - gap) / 2, size * 0.65f, digitPaint)
            }
        }
    }
}
