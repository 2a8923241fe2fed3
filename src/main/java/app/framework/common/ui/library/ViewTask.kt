package app.framework.common.ui.library

import android.view.ViewGroup
import app.framework.common.widgets.swipedismiss.NotifierView

/**
 * Runnable that either shows the library long-click guide (kind 0) or detaches a NotifierView from
 * its parent (any other kind). target is cast to the type the kind implies, so a mismatched pair
 * throws ClassCastException.
 */
class ViewTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as LibraryFragment
                if (target.isVisible && !target.isDetached) {
                    target.showLongClickGuide()
                }
            }
            else -> {
                target as NotifierView
                // The null check makes a repeat run harmless after the view is already removed.
                if (target.getParent() != null) {
                    (target.getParent() as ViewGroup).removeView(target)
                }
            }
        }
    }
}
