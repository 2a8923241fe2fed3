package skin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/** Records the string resources of a text view's text and hint and sets them again from a context. */
class TextSkinHandler {

    /** The text and hint resource ids, or null when the layout gave neither as a resource. */
    fun collect(attrs: AttributeSet): IntArray? {
        val text = attrs.getAttributeResourceValue(ANDROID, "text", 0)
        val hint = attrs.getAttributeResourceValue(ANDROID, "hint", 0)
        return if (text == 0 && hint == 0) null else intArrayOf(text, hint)
    }

    fun apply(context: Context, view: View, ids: IntArray) {
        if (view !is TextView) return
        if (ids[0] != 0) view.text = context.getText(ids[0])
        if (ids[1] != 0) view.hint = context.getText(ids[1])
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
