/*
 * Segmented bar with progressMax equal segments, whose selected count, progress, runs from 1 to
 * progressMax. onDraw paints a rounded background, a rounded fill covering the selected segments,
 * and thin divider strips at each inner boundary. Touch moves change progress through setProgress,
 * which clamps and notifies onProgressChanged; lifting the finger also reports onProgressSelected.
 * The parent is kept from intercepting between down and the lift or cancel.
 */
package app.framework.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.framework.common.R

class SegmentSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Must stay above zero, since drawing and touch handling both divide the width by it.
     */
    var progressMax: Int = 5
    private var progress: Int = 1
    private var backgroundColor = Color.GRAY
    private var progressColor = Color.WHITE
    private var dividerColor: Int = Color.LTGRAY
    private var dividerWidth = 0
    private var cornerRadius = 0

    fun setColors(progressColor: Int, backgroundColor: Int, dividerColor: Int) {
        this.progressColor = progressColor
        this.backgroundColor = backgroundColor
        this.dividerColor = dividerColor

        invalidate()
    }

    init {
        paint.style = Paint.Style.FILL

        context.obtainStyledAttributes(attrs, R.styleable.SegmentSeekBar, 0, 0).run {
            // Attributes are read by index within the SegmentSeekBar styleable. The initial
            // progress is raised to at least 1 but, unlike setProgress, is not capped at
            // progressMax.
            progressMax = getInt(0, 5)

            progress = getInt(1, 1)
            progress = Math.max(progress, 1)

            backgroundColor = getColor(7, Color.GRAY)
            cornerRadius = getDimensionPixelSize(9, 0)

            progressColor = getColor(8, Color.WHITE)
            dividerColor = getColor(10, Color.LTGRAY)

            dividerWidth = getDimensionPixelSize(11, 0)
            recycle()

        }
    }

    private val progressRect = RectF()


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Clearing any transfer mode makes each shape paint plainly over the one before.
        paint.xfermode = null


        //绘制背景框
        paint.color = backgroundColor
        progressRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(progressRect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        //绘制进度框
        progressRect.set(0f, 0f, (width.toFloat() / progressMax) * progress, height.toFloat())
        paint.color = progressColor
        // The fill is width / progressMax × progress wide, so width 300, max 5 and progress 3 give
        // a 180 px fill.
        canvas.drawRoundRect(progressRect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)


        //绘制分割线
        paint.color = dividerColor
        for (i in 1 until progressMax) {
            // Each divider is centred on boundary i. With width 300, max 5 and dividerWidth 4, the
            // first strip spans 58 to 62. dividerWidth / 2 is integer division, so odd widths sit
            // half a pixel right of centre.
            canvas.drawRect(width.toFloat() / progressMax * i - dividerWidth / 2, 0f, width.toFloat() / progressMax * i - dividerWidth / 2 + dividerWidth, height.toFloat(), paint)
        }


    }


    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Claiming the down keeps the parent from taking the drag; the parent is released
                // on lift, cancel or any other action.
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // 1-based segment under the finger, using the drawn float width / progressMax. For
                // example, width 300, max 5 and x 130 give 130 / 60 → 2, plus 1 = 3.
                val selection = ((event.x) / (width.toFloat() / progressMax)).toInt() + 1
                if (selection != progress) {
                    setProgress(selection)
                }
                return true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // An x outside the bar is clamped by setProgress: x −10 gives segment 1, and an x
                // past the width gives progressMax.
                val selection = ((event.x) / (width.toFloat() / progressMax)).toInt() + 1
                // Selection is reported on every lift, including a drag whose moves already
                // reached that segment. A cancelled gesture reports no selection.
                if (event.action == MotionEvent.ACTION_UP) {
                    setProgress(selection)
                    seekListener?.onProgressSelected(progress)
                }

                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }

            else -> {
                parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
        }
    }

    fun setProgress(progress: Int) {
        // Caps at progressMax and raises values below 1 to 1. The listener fires only on a
        // real change, after the redraw is posted.
        val newProgress = Math.max(Math.min(progress, progressMax), 1)

        if (newProgress != this.progress) {
            this.progress = newProgress
            // postInvalidate schedules the redraw and may be called from a non-UI thread.
            postInvalidate()
            seekListener?.onProgressChanged(this.progress)
        }
    }

    fun getProgress(): Int {
        return progress
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    var seekListener: SeekListener? = null

    fun setOnSeekListener(onSeekListener: SeekListener) {
        this.seekListener = onSeekListener
    }

    /**
     * Both callbacks receive the progress after it has been clamped.
     */
    abstract class SeekListener {

        /**
         * 在拖动滑块时调用。
         */
        abstract fun onProgressChanged(progress: Int)

        /**
         * 在滑块选定时调用。
         */
        abstract fun onProgressSelected(progress: Int)

    }


}
