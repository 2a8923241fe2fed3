package f2

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so that an item's start edge lines up with the list's start padding.
 * With snapLastItem false the list may rest at its end with the last item unaligned; a fling
 * moves at most maxFlingItems items.
 */
class StartSnapHelper(gravity: Int, private val snapLastItem: Boolean, private val maxFlingItems: Int) :
    LinearSnapHelper() {
    private val alignEnd = gravity == Gravity.END || gravity == Gravity.RIGHT

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val distance = if (alignEnd) {
            layoutManager.getDecoratedRight(targetView) - (layoutManager.width - layoutManager.paddingRight)
        } else {
            layoutManager.getDecoratedLeft(targetView) - layoutManager.paddingLeft
        }
        return intArrayOf(if (layoutManager.canScrollHorizontally()) distance else 0, 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val manager = layoutManager as? LinearLayoutManager ?: return super.findSnapView(layoutManager)
        if (!snapLastItem && manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) return null
        val first = manager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        val view = manager.findViewByPosition(first) ?: return null
        // Past half of the first item, the next one is the snap target.
        return if (manager.getDecoratedRight(view) >= manager.getDecoratedMeasuredWidth(view) / 2) view
        else manager.findViewByPosition(first + 1)
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        val manager = layoutManager as? LinearLayoutManager ?: return target
        val current = manager.findFirstVisibleItemPosition()
        if (target == RecyclerView.NO_POSITION || current == RecyclerView.NO_POSITION) return target
        return target.coerceIn(current - maxFlingItems, current + maxFlingItems)
    }
}
