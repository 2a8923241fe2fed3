/*
 * Epoxy RecyclerView for use inside another scrolling parent; for each gesture it decides whether
 * that parent may take the touch stream. The parent is blocked on every down and stays blocked
 * while the gesture started on a carousel row or is not clearly horizontal. It is released on up
 * or cancel. The disallowIntercept field records what this view's own children last asked for, so
 * a child that claimed the gesture keeps the parent blocked.
 */
package app.framework.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import app.framework.common.ui.home.epoxy_models.CarouselNoSnapModel
import app.framework.common.ui.home.epoxy_models.CarouselPagerSnapModel
import kotlin.math.abs

class NestEpoxyRecyclerView(context: Context, attrs: AttributeSet?) :
    EpoxyRecyclerView(context, attrs) {
    private var downX = 0
    private var downY = 0
    private var disallowIntercept = false

    /**
     * 请求父控件进行拦截是否需要拦截。
     *
     * @param disallowIntercept <ul>
     * <li>`true` - 不允许拦截。
     * <li>`false` - 允许拦截。
    </ul> */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
        // Only requests arriving from children set this field; requestParentDisallowIntercept goes
        // straight to the parent and bypasses it.
        this.disallowIntercept = disallowIntercept
    }

    /**
     * 调用parent的请求拦截父视图事件的方法。
     *
     * 当子view不允许父控件拦截事件时，使用该方法使父view知道是否允许放行。
     *
     * @param disallowIntercept true不允许父控件拦截。
     */
    fun requestParentDisallowIntercept(disallowIntercept: Boolean) {
        val parent = getParent()
        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        ev?.let {

            when (it.action) {

                MotionEvent.ACTION_DOWN -> {
                    downX = it.x.toInt()
                    downY = it.y.toInt()
                    // Each gesture starts with no recorded child request, and the parent stays
                    // blocked until the moves show a direction.
                    disallowIntercept = false
                    requestParentDisallowIntercept(true)
                    //不能拦截触摸事件
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveX = it.x.toInt()
                    val moveY = it.y.toInt()

                    val dx = abs(moveX - downX)
                    val dy = abs(moveY - downY)

                    // The row is found from the down point, not the current one, so the choice
                    // depends on where the gesture began.
                    val view = findChildViewUnder(downX.toFloat(), downY.toFloat())

                    if (view != null && getChildViewHolder(view) is EpoxyViewHolder) {
                        val holder = getChildViewHolder(view) as EpoxyViewHolder

                        if (holder.model is CarouselNoSnapModel) {
                            requestParentDisallowIntercept(true)
                            return super.dispatchTouchEvent(ev)
                        }
                    }


                    if (view != null && getChildViewHolder(view) is EpoxyViewHolder) {
                        val holder = getChildViewHolder(view) as EpoxyViewHolder

                        if (holder.model is CarouselPagerSnapModel) {
                            requestParentDisallowIntercept(true)
                            return super.dispatchTouchEvent(ev)
                        }
                    }


                    // The parent may intercept only when horizontal travel exceeds twice the
                    // vertical travel and no child blocked it. dx 30 with dy 10 passes (30 > 20);
                    // dx 30 with dy 20 does not.
                    if (dx > dy * 2 && !disallowIntercept) {
                        requestParentDisallowIntercept(false)
                    } else {
                        requestParentDisallowIntercept(true)
                    }

                }

                MotionEvent.ACTION_UP -> {
                    requestParentDisallowIntercept(false)
                }

                MotionEvent.ACTION_CANCEL -> {
                    requestParentDisallowIntercept(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


}
