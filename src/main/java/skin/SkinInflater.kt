package skin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap

/**
 * Keeps, for each view inflated through [SkinLayoutFactory] whose class name has a registered
 * handler, the resources its attributes named, and applies them again from another context, for
 * example after the locale changed, so texts show in the new language without recreating the
 * screen.
 */
class SkinInflater {
    private val handlers = HashMap<String, TextSkinHandler>()
    private val records = WeakHashMap<View, Pair<TextSkinHandler, IntArray>>()

    fun register(name: String, handler: TextSkinHandler) {
        handlers[name] = handler
    }

    fun handlerFor(name: String): TextSkinHandler? = handlers[name]

    fun track(view: View, name: String, attrs: AttributeSet) {
        val handler = handlers[name] ?: return
        handler.collect(attrs)?.let { records[view] = handler to it }
    }

    fun applySkin(context: Context, view: View?) {
        if (view == null) return
        records[view]?.let { (handler, ids) -> handler.apply(context, view, ids) }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) applySkin(context, view.getChildAt(i))
        }
    }
}
