package keyboard

import android.app.Activity
import android.graphics.Rect

/**
 * Tells a listener when the soft keyboard opens or closes over [activity], judged from how much of
 * the window the keyboard covers (more than a quarter of its height counts as open).
 */
class KeyboardHelper(private val activity: Activity) {
    interface KeyboardListener {
        fun onKeyboardShown()
        fun onKeyboardHidden()
    }

    fun setKeyboardListener(listener: KeyboardListener) {
        val root = activity.window.decorView
        var shown = false
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val isShown = root.height - visible.bottom > root.height / 4
            if (isShown != shown) {
                shown = isShown
                if (isShown) listener.onKeyboardShown() else listener.onKeyboardHidden()
            }
        }
    }
}
