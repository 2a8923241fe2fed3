/*
 * Holds the touch state SpanTouchListener shares: the text layout, the offsets and the currently
 * pressed span. clearPressedSpan unmarks that span and redraws the view.
 */
package widget

import android.text.Layout
import android.view.View

class SpanTouchHelper(val view: View) {
    var layout: Layout? = null
    var offsetX = 0f
    var offsetY = 0f
    var pressedSpan: PressableSpan? = null
    fun clearPressedSpan() {
        if (pressedSpan != null && pressedSpan!!.isPressed) {
            pressedSpan!!.isPressed = false
            pressedSpan = null
            view.invalidate()
        }
    }
}
