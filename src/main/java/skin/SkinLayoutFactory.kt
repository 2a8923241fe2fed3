package skin

import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View

/**
 * Layout factory that creates the views whose class names are registered with [skinInflater]
 * and lets it record their attributes; any other view is left to the inflater.
 */
class SkinLayoutFactory(private val skinInflater: SkinInflater) : LayoutInflater.Factory2 {

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        if (skinInflater.handlerFor(name) == null) return null
        val view = try {
            LayoutInflater.from(context).createView(name, if (name.contains('.')) null else "android.widget.", attrs)
        } catch (e: ClassNotFoundException) {
            return null
        } catch (e: InflateException) {
            return null
        }
        if (view != null) skinInflater.track(view, name, attrs)
        return view
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)
}
