/*
 * Keeps the activity's root content view only as tall as the part of the window that is currently
 * visible. The constructor takes the first child of the android.R.id.content frame, keeps its
 * FrameLayout params and registers a global layout listener on it. On each layout pass the
 * listener reads the visible display frame and, when its bottom edge has moved, sets the child's
 * height to that bottom, lays the child out to the frame and requests a new layout.
 */
package group.deny.app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class AndroidBug5497Workaround(activity: Activity) {
    private var treeObserver: ViewTreeObserver? = null
    private var contentParent: ViewGroup? = null
    private var contentView: View? = null
    /**
     * Starts at 0, so the first layout pass resizes the child unless the visible bottom is also 0.
     */
    private var lastVisibleBottom: Int = 0
    private val visibleFrame = Rect()
    private val contentLayoutParams: FrameLayout.LayoutParams
    private val layoutListener: () -> Unit

    init {
        contentParent = activity.findViewById<View>(android.R.id.content) as ViewGroup
        contentView = contentParent?.getChildAt(0)
        contentLayoutParams = contentView!!.layoutParams as FrameLayout.LayoutParams
        layoutListener = this::possiblyResizeChildOfContent
        treeObserver = contentView!!.viewTreeObserver
        treeObserver?.addOnGlobalLayoutListener { layoutListener() }
    }

    private fun possiblyResizeChildOfContent() {
        contentParent?.getWindowVisibleDisplayFrame(visibleFrame)
        val newVisibleBottom = visibleFrame.bottom
        if (newVisibleBottom != lastVisibleBottom) {
            // The frame's bottom is used as the height, not its height, so a visible frame from
            // top 63 to bottom 1200 makes the child 1200 px tall.
            contentLayoutParams.height = newVisibleBottom
            contentView?.layout(
                visibleFrame.left,
                visibleFrame.top,
                visibleFrame.right,
                newVisibleBottom
            )
            contentView?.requestLayout()
            lastVisibleBottom = newVisibleBottom
        }
    }
}
