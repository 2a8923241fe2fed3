package viewutils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * The innermost visible view under the window point (x, y) inside [parent], or null when the
 * point lies outside it.
 */
fun findChildAt(parent: View, x: Int, y: Int): View? {
    val rect = Rect()
    if (parent.visibility != View.VISIBLE || !parent.getGlobalVisibleRect(rect) || !rect.contains(x, y)) return null
    if (parent is ViewGroup) {
        for (i in parent.childCount - 1 downTo 0) {
            findChildAt(parent.getChildAt(i), x, y)?.let { return it }
        }
    }
    return parent
}
