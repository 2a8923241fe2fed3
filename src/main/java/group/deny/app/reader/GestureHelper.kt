/*
 * Adapts GestureDetector to an interface whose callbacks all have defaults, so a listener
 * overrides only the gestures it needs. onTouchEvent hands each event to the detector, which calls
 * back through the anonymous OnGestureListener to the listener.
 */
package group.deny.app.reader

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/** Feeds touch events to a [GestureDetector] that reports to [listener]. */
class GestureHelper(context: Context, private val listener: GestureListener) {

    interface GestureListener {
        /**
         * Defaults to true because onTouchEvent returns the detector's result. A view that does
         * not consume the down event gets no later events of that gesture, and so no scroll, fling
         * or tap.
         */
        fun onDown(e: MotionEvent): Boolean = true
        fun onShowPress(e: MotionEvent) {}
        fun onSingleTapUp(e: MotionEvent): Boolean = false
        fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false
        fun onLongPress(e: MotionEvent) {}
        fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false
    }

    val detector = GestureDetector(context, object : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent) = listener.onDown(e)
        override fun onShowPress(e: MotionEvent) = listener.onShowPress(e)
        override fun onSingleTapUp(e: MotionEvent) = listener.onSingleTapUp(e)
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float) =
            listener.onScroll(e1, e2, distanceX, distanceY)
        override fun onLongPress(e: MotionEvent) = listener.onLongPress(e)
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) =
            listener.onFling(e1, e2, velocityX, velocityY)
    })

    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
