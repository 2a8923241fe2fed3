package app.framework.common.ui.feedback.preview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the preview's photos: a multi-touch event can reach the pager with a pointer index
 * it no longer knows, which ViewPager would throw on; such an event is not intercepted.
 */
class PhotoViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }
}
