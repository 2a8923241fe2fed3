/*
 * Each show() calls every registered provider afresh, turns its target into a tip view and adds
 * the layer to the root, with the mask first. Layout then places the tips, and the mask cuts one
 * hole per target. Layer and Mask are inner classes that share the outer target list,
 * dismissOnTouch and enableHighlight flags. show() does nothing while the layer is attached, and
 * dismiss() does nothing while it is not.
 */
package group.deny.highlight

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import highlight.ABOVE
import highlight.BELOW
import highlight.CENTER
import highlight.END
import highlight.HighlightTarget
import highlight.START

/**
 * Shows guide tips over a screen: a layer on the root view that dims it, leaves a hole around each
 * highlighted view and places each target's tip by its constraints. A tap on the layer, or back
 * when that is intercepted, dismisses it.
 */
class HighlightImpl(private val root: ViewGroup) {
    constructor(activity: Activity) : this(activity.window.decorView as ViewGroup)
    constructor(fragment: Fragment) : this(fragment.requireActivity())

    private val providers = mutableListOf<() -> HighlightTarget>()
    val container = Layer(root.context)
    var enableHighlight = true
    var dismissOnTouch = true
    var onDismiss: (() -> Unit)? = null
    /**
     * Both names read and write onDismiss itself, so setting any of the three replaces the one
     * callback.
     */
    var onDismissListener by ::onDismiss
    var onDismissCallback by ::onDismiss

    fun addTarget(provider: () -> HighlightTarget) = apply { providers += provider }
    fun addHighlight(provider: () -> HighlightTarget) = addTarget(provider)
    fun setEnableHighlight(enable: Boolean) = apply { enableHighlight = enable }
    fun setInterceptBackPressed(intercept: Boolean) = apply { container.interceptBackPressed = intercept }
    fun setOnDismissListener(listener: () -> Unit) = apply { onDismiss = listener }

    fun show() {
        // Already attached: adding the layer again would throw, since a view can have only one
        // parent.
        if (container.parent != null) return
        container.targets.clear()
        container.removeAllViews()
        // Added first, so the mask is drawn beneath every tip added after it.
        container.addView(container.maskView, FrameLayout.LayoutParams(-1, -1))
        for (provider in providers) {
            val target = provider()
            // A ready tipView wins. Otherwise a non-zero layoutId is inflated, taking its layout
            // params from the layer without being attached to it. With neither, the target gets a
            // hole but no tip.
            val tip = target.tipView ?: target.layoutId.takeIf { it != 0 }
                ?.let { LayoutInflater.from(root.context).inflate(it, container, false) }
            (tip?.parent as? ViewGroup)?.removeView(tip)
            tip?.let { container.addView(it, FrameLayout.LayoutParams(-2, -2)) }
            container.targets += target to tip
        }
        root.addView(container, ViewGroup.LayoutParams(-1, -1))
        // Focus lets the layer's dispatchKeyEvent receive the back key.
        container.requestFocus()
    }

    fun dismiss() {
        if (container.parent == null) return
        root.removeView(container)
        onDismiss?.invoke()
    }

    inner class Layer(context: Context) : FrameLayout(context) {
        val maskView = Mask(context)
        var interceptBackPressed = false
        internal val targets = mutableListOf<Pair<HighlightTarget, View?>>()

        init {
            maskView.setBackgroundColor(0x99000000.toInt())
            isFocusableInTouchMode = true
        }

        /** The highlighted view's bounds in this layer, widened by the target's padding. */
        fun bounds(target: HighlightTarget): RectF? {
            // A target whose view cannot be found gets no rect, and so neither a hole nor a placed
            // tip.
            val view = target.highLightView ?: root.findViewById<View?>(target.viewId).takeIf { target.viewId != 0 } ?: return null
            val at = IntArray(2).also(view::getLocationInWindow)
            val own = IntArray(2).also(::getLocationInWindow)
            // Both positions are window coordinates, so their difference is the view's place in
            // the layer. Example: a view at 100,300, the layer at 0,40 and padding 8 give left 92
            // and top 252. Width and height each grow by 16.
            val left = (at[0] - own[0] - target.padding).toFloat()
            val top = (at[1] - own[1] - target.padding).toFloat()
            return RectF(left, top, left + view.width + 2 * target.padding, top + view.height + 2 * target.padding)
        }

        /**
         * Runs after FrameLayout has placed the children, then moves each tip next to its target's
         * rect.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            super.onLayout(changed, l, t, r, b)
            for ((target, tip) in targets) {
                val rect = bounds(target) ?: continue
                tip ?: continue
                val m = target.margin
                val w = tip.measuredWidth
                val h = tip.measuredHeight
                val sides = target.constraints
                val y = when {
                    // ABOVE is checked before BELOW, so a target listing both goes above. In every
                    // case margin top moves the tip down and margin bottom moves it up. Example: a
                    // rect top of 300, h 100 and no margins give y 200.
                    sides.any { it.vertical == ABOVE } -> rect.top - h - m.bottom + m.top
                    sides.any { it.vertical == BELOW } -> rect.bottom + m.top - m.bottom
                    else -> rect.centerY() - h / 2f + m.top - m.bottom
                }
                val x = when {
                    // END lines up the right edges, START the left edges. With no horizontal
                    // constraint, the tip falls back to the START placement.
                    sides.any { it.horizontal == END } -> rect.right - w - m.end + m.start
                    sides.any { it.horizontal == START } -> rect.left + m.start - m.end
                    sides.any { it.horizontal == CENTER } -> rect.centerX() - w / 2f + m.start - m.end
                    else -> rect.left + m.start - m.end
                }
                // Kept inside the layer: a tip beside a view at the screen's edge would be cut off.
                val left = x.toInt().coerceIn(0, (width - w).coerceAtLeast(0))
                // Example: a layer height of 2000, a tip 300 tall and y 1900 give top 1700. A tip
                // taller than the layer starts at 0.
                val top = y.toInt().coerceIn(0, (height - h).coerceAtLeast(0))
                tip.layout(left, top, left + w, top + h)
            }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Returning true consumes every touch, so the screen beneath gets none while the guide
            // shows. Only the UP event dismisses.
            if (event.action == MotionEvent.ACTION_UP && dismissOnTouch) dismiss()
            return true
        }

        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            if (event.keyCode == KeyEvent.KEYCODE_BACK && interceptBackPressed) {
                // Both the DOWN and UP of back are consumed, so the activity never sees the press.
                if (event.action == KeyEvent.ACTION_UP) dismiss()
                return true
            }
            return super.dispatchKeyEvent(event)
        }
    }

    /** The dimming layer; each highlighted view shows through a hole in it. */
    inner class Mask(context: Context) : View(context) {
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        override fun draw(canvas: Canvas) {
            // The offscreen layer makes CLEAR erase only the mask's own pixels, so the views below
            // show through the holes.
            val save = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            super.draw(canvas)
            if (enableHighlight) for ((target, _) in container.targets) {
                val rect = container.bounds(target) ?: continue
                val shape = target.circleShape
                // A target's circleShape, when set, supplies both corner radii. Otherwise radius
                // is used for both.
                val rx = shape?.rx ?: target.radius
                canvas.drawRoundRect(rect, rx, shape?.ry ?: target.radius, clear)
            }
            canvas.restoreToCount(save)
        }
    }

    companion object {
        /** A tap on the guide, as the shared click dispatcher hands it on: the layer's own tap rule. */
        @JvmStatic
        fun handleClick(highlight: HighlightImpl) {
            if (highlight.dismissOnTouch) highlight.dismiss()
        }
    }
}
