/*
 * Image view that reports a tap inside one of two rectangles to a listener, where each rectangle
 * is given as fractions of the view's width and height. setAreas must run before any touch reaches
 * the view, because both rectangles are lateinit and the listener is used with !!.
 */
package app.framework.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class AreaClickView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    interface AreaClickListener {
        fun onOutsideClick()
        fun onCancelClick()
        fun onConfirmClick()
    }

    var listener: AreaClickListener? = null

    lateinit var mCancelArea: RectF
    lateinit var mConfirmArea: RectF

    fun setAreas(listener: AreaClickListener?, cancelArea: FloatArray, confirmArea: FloatArray) {
        this.listener = listener
        // Array order is left, top, right, bottom, each a 0–1 fraction of the view size.
        mCancelArea = RectF(cancelArea[0], cancelArea[1], cancelArea[2], cancelArea[3])
        mConfirmArea = RectF(confirmArea[0], confirmArea[1], confirmArea[2], confirmArea[3])
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                val x = event.x
                val y = event.y

                when {
                    // Touch pixels are scaled to fractions, so x 50 on a 200-wide view tests 0.25.
                    // Cancel is tested first, so a tap where both areas overlap counts as cancel.
                    mCancelArea.contains(x / width, y / height) -> {
                        listener!!.onCancelClick()
                        return true
                    }
                    mConfirmArea.contains(x / width, y / height) -> {
                        listener!!.onConfirmClick()
                        return true
                    }
                    else -> listener!!.onOutsideClick()
                }

            }
        }

        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)
    }
}
