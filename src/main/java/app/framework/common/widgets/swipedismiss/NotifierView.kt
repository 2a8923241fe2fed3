package app.framework.common.widgets.swipedismiss

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A notice laid over a screen until it is dismissed. Its tap target is the action view, which the
 * deferred tasks reach as binding.actionView and as contentHolder.view.
 */
class NotifierView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    class Binding(@JvmField val actionView: View)
    class ContentHolder(@JvmField val view: View)

    @JvmField
    val binding = Binding(TextView(context).also { addView(it) })

    @JvmField
    val contentHolder = ContentHolder(binding.actionView)

    /** Takes the notice off the screen. */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    companion object {
        /** Read by the Java tasks (decompiler markers). */
        const val flag = 0
        const val defaultMode = 0
    }
}
