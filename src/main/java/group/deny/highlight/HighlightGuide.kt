package group.deny.highlight

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import highlight.HighlightTarget

/** Builds and shows a HighlightImpl guide: targets, dismissal and back handling, then show(). */
class HighlightGuide(val impl: HighlightImpl) {
    constructor(activity: Activity) : this(HighlightImpl(activity))
    constructor(fragment: Fragment) : this(HighlightImpl(fragment))
    constructor(root: View) : this(HighlightImpl(root as ViewGroup))

    val layer get() = impl.container

    fun setParameter(provider: () -> HighlightTarget) = apply { impl.addTarget(provider) }
    fun addTarget(provider: () -> HighlightTarget) = setParameter(provider)
    /** Highlights the view that [provider] gives, with no tip. */
    fun highlight(provider: () -> View?) = setParameter { HighlightTarget().apply { highLightView = provider() } }
    fun autoDismiss() = apply { impl.dismissOnTouch = true }
    fun dismissOnTouchOutside() = autoDismiss()
    fun interceptBackPressed() = apply { impl.container.interceptBackPressed = true }
    fun dismissOnBackPressed() = interceptBackPressed()
    fun show() = impl.show()
    fun dismiss() = impl.dismiss()
    fun setHighlightParameter(provider: () -> HighlightTarget) = setParameter(provider)
    fun setDismissOnTouch() = autoDismiss()
    /** The layer's dimming is its default background already. */
    fun setDefaultBackground() = this
    /** The tip target, under the name the comment popups set it by. */
    fun setTipCallback(provider: () -> HighlightTarget) = setParameter(provider)
    /** The guide is ready as soon as its targets are set, and show() attaches its layer: both are no-ops here. */
    fun build() = this
    fun attach() = this

    companion object {
        fun with(fragment: Fragment) = HighlightGuide(fragment)
    }
}
