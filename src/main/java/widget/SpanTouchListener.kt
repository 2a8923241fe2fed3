/*
 * Turns touches on a TextView into presses and clicks on the PressableSpan objects in its text.
 * Each event refreshes the helper's layout and offsets, then maps the touch point to a character.
 * The span under that character is marked pressed on down, and its onClick fires on up. The view
 * is redrawn each time so the span can show its state. A touch outside the text clears the pressed
 * span and is left unconsumed.
 */
package widget

import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class SpanTouchListener(val helper: SpanTouchHelper) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val layout = (v as TextView).layout
        if (layout != null) {
            val helper = helper
            helper.layout = layout

            // Take into account the View's padding when calculating the offset to be subtracted from the X and Y
            // coordinates of the MotionEvent. The unmodified X coordinate will return the correct character offset
            // if the View has left-aligned text and no horizontal padding
            helper.offsetX = (v.getTotalPaddingLeft() + v.getScrollX()).toFloat()
            // Example: a top padding of 12 and a scrollY of 30 give an offsetY of 42, so a touch
            // at y 50 lands at layout y 8.
            helper.offsetY = (v.getTotalPaddingTop() + v.getScrollY()).toFloat()
            event!!
            val text = helper.layout!!.text
            val spanned = if (text is Spanned) text else null
            if (spanned != null) {
                val span: PressableSpan?
                val action = event.action and MotionEvent.ACTION_MASK
                val touchX = (event.x - helper.offsetX).toInt()
                val touchY = (event.y - helper.offsetY).toInt()
                if (touchX < 0 || touchX >= helper.layout!!.width || touchY < 0 || touchY >= helper.layout!!.height) {
                    helper.clearPressedSpan()
                    return false
                }
                val line = helper.layout!!.getLineForVertical(touchY)
                // A point past the end of a short line would still map to that line's last
                // character, so it is rejected here.
                if (touchX < helper.layout!!.getLineLeft(line) || touchX > helper.layout!!.getLineRight(line)) {
                    helper.clearPressedSpan()
                    return false
                }
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        run {
                            // Start and end are the same offset, so any span covering that
                            // character matches; only the first is used.
                            val off = helper.layout!!.getOffsetForHorizontal(line, touchX.toFloat())
                            val spans = spanned.getSpans(off, off, PressableSpan::class.java)
                            if (spans.size > 0) {
                                span = spans[0]
                                span!!.isPressed = true
                                helper.pressedSpan = span
                                helper.view.invalidate()
                                return true
                            }
                            return false
                        }
                    }
                    // Up clicks the span pressed on down, not whatever lies under the finger now.
                    // Lifting outside the text was already handled by the bounds checks above, so
                    // no click follows.
                    MotionEvent.ACTION_UP -> {
                        run {
                            span = helper.pressedSpan
                            if (span != null) {
                                span!!.onClick(helper.view)
                                helper.clearPressedSpan()
                                return true
                            }
                            return false
                        }
                    }
                    // Cancel drops the press without a click.
                    MotionEvent.ACTION_CANCEL -> {
                        helper.clearPressedSpan()
                        return false
                    }
                    else -> {
                        return false
                    }
                }
            }
        }
        // Without a layout or spanned text, the event is left to the view.
        return false
    }
}
