package widget

import android.text.style.ClickableSpan

/** A clickable span that knows whether a finger is down on it, so it can draw pressed. */
abstract class PressableSpan : ClickableSpan() {
    var isPressed = false
}
