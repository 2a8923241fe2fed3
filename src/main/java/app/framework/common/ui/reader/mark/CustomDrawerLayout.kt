package app.framework.common.ui.reader.mark

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.drawerlayout.widget.DrawerLayout

class CustomDrawerLayout(context: Context, attrs: AttributeSet?) : DrawerLayout(context, attrs) {

    /**
     * When false, DrawerLayout's own interception applies unchanged.
     */
    var intercept = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Assumes the drawer is the second child, with content at index 0.
        val drawer = getChildAt(1)
        // Twice the system touch slop is kept as a band along the right edge.
        val slop = ViewConfiguration.get(context).scaledTouchSlop * 2
        // While intercepting, only touches beyond the drawer or near the right edge are passed on
        return if (intercept) {
            (drawer.right <= ev.x || (width - slop) <= ev.x) && super.onInterceptTouchEvent(ev)
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

}
