package widget

import android.text.TextPaint

/** A pressable span drawn in [normalColor], or [pressedColor] while pressed, underlined if [underline]. */
abstract class ColoredClickableSpan(
    private val normalColor: Int,
    private val pressedColor: Int,
    private val underline: Boolean,
) : PressableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = if (isPressed) pressedColor else normalColor
        ds.isUnderlineText = underline
    }
}
