/*
 * View that shows an animated LoadingDrawable as its background and runs the animation only while
 * the view is visible. The drawable's colour comes from the first attribute of the view's
 * styleable, with the accent colour as the default.
 */
package app.framework.common.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.framework.common.R
import com.noveldawn.app.R as AppR
import drawable.LoadingDrawable

class LoadingView(context: Context, attr: AttributeSet?) : View(context, attr) {

    lateinit var loadingDrawable: LoadingDrawable


    init {

        context.obtainStyledAttributes(attr, R.styleable.LoadingView).apply {

            val color = getColor(0, ContextCompat.getColor(context, AppR.color.colorAccent))

            recycle()

            val list = ColorStateList.valueOf(color)

            loadingDrawable = LoadingDrawable(list)

            background = loadingDrawable

            // The animation starts at construction, before any visibility callback.
            loadingDrawable.start()

        }


    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Returns early if the callback arrives before init has created the drawable. The
        // visibility may belong to an ancestor, since changedView can be any view up the
        // hierarchy.
        if (!::loadingDrawable.isInitialized) return
        if (visibility == View.VISIBLE) {
            if (!loadingDrawable.isRunning)
                loadingDrawable.start()
        } else {
            if (loadingDrawable.isRunning)
                loadingDrawable.stop()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

}
